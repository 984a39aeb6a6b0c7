package com.zalterix.cloud.activity.attendance.punch;

import com.zalterix.cloud.bean.attendance.punch.PunchStatisticsBean;

/**
 * Returns exactly what filterSecondStatistics decides. Every value must be a PunchStatisticsBean,
 * or the cast throws ClassCastException.
 */
final class StatisticsSecondFilterPredicate implements com.annimon.stream.function.Predicate {
  private final PunchCardStatisticsActivtity activity;

  private StatisticsSecondFilterPredicate(PunchCardStatisticsActivtity activity) {
    this.activity = activity;
  }

  public static com.annimon.stream.function.Predicate create(PunchCardStatisticsActivtity activity) {
    return new StatisticsSecondFilterPredicate(activity);
  }

  @Override
  public boolean test(Object value) {
    return PunchCardStatisticsActivtity.filterSecondStatistics(activity, (PunchStatisticsBean) value);
  }
}
