/*
 * Predicate that casts each element to NorestDateBean and returns the result of
 * NoHolidaySettingActivity.matchesPosition for it, tested against the index fixed at creation.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

final class NoHolidayRulePredicate implements com.annimon.stream.function.Predicate {

  /**
   * Final per instance, so testing a different index needs a new predicate.
   */
  private final int position;

  private NoHolidayRulePredicate(int i) {
    this.position = i;
  }

  public static com.annimon.stream.function.Predicate create(int i) {
    return new NoHolidayRulePredicate(i);
  }

  @Override
  public boolean test(Object rule) {
    return NoHolidaySettingActivity.matchesPosition(this.position, (SchedulingRuleBean.NorestDateBean) rule);
  }
}
