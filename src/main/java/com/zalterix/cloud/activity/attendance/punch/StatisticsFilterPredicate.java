/*
 * Stream predicate that casts each element to PunchStatisticsBean and returns whatever
 * filterStatistics decides for it and the captured activity. An element of another type fails the
 * cast rather than being filtered out.
 */
package com.zalterix.cloud.activity.attendance.punch;

import com.zalterix.cloud.bean.attendance.punch.PunchStatisticsBean;

final class StatisticsFilterPredicate implements com.annimon.stream.function.Predicate {
  private final PunchCardStatisticsActivtity activity;

  private StatisticsFilterPredicate(PunchCardStatisticsActivtity activity) {
    this.activity = activity;
  }

  public static com.annimon.stream.function.Predicate create(PunchCardStatisticsActivtity activity) {
    return new StatisticsFilterPredicate(activity);
  }

  @Override
  public boolean test(Object value) {
    return PunchCardStatisticsActivtity.filterStatistics(activity, (PunchStatisticsBean) value);
  }
}
