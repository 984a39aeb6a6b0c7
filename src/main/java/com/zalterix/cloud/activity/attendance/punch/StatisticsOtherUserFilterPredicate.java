package com.zalterix.cloud.activity.attendance.punch;

import com.zalterix.cloud.bean.attendance.punch.PunchStatisticsBean;

/**
 * Returns exactly what isOtherUser decides. Every value must be a PunchStatisticsBean,
 * or the cast throws ClassCastException.
 */
final class StatisticsOtherUserFilterPredicate implements com.annimon.stream.function.Predicate {
  private final PunchCardStatisticsActivtity activity;

  private StatisticsOtherUserFilterPredicate(PunchCardStatisticsActivtity activity) {
    this.activity = activity;
  }

  public static com.annimon.stream.function.Predicate create(PunchCardStatisticsActivtity activity) {
    return new StatisticsOtherUserFilterPredicate(activity);
  }

  @Override
  public boolean test(Object value) {
    return PunchCardStatisticsActivtity.isOtherUser(activity, (PunchStatisticsBean) value);
  }
}
