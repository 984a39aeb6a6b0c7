package com.zalterix.cloud.activity.attendance.punch;

import com.zalterix.cloud.bean.attendance.punch.PunchStatisticsBean;

/**
 * Returns exactly what filterSecondStatistics decides. Every value must be a PunchStatisticsBean,
 * or the cast throws ClassCastException.
 */
final class StatisticsSecondFilterPredicate implements com.a.a.a.ap {
  private final PunchCardStatisticsActivtity activity;

  private StatisticsSecondFilterPredicate(PunchCardStatisticsActivtity activity) {
    this.activity = activity;
  }

  public static com.a.a.a.ap create(PunchCardStatisticsActivtity activity) {
    return new StatisticsSecondFilterPredicate(activity);
  }

  @Override
  public boolean a(Object value) {
    return PunchCardStatisticsActivtity.filterSecondStatistics(activity, (PunchStatisticsBean) value);
  }
}
