/*
 * Consumer that casts each accepted element to NorestDateBean and passes it to
 * NoHolidaySettingActivity.addRule, together with the list captured at creation.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

import java.util.List;

final class NoHolidayRuleConsumer implements com.annimon.stream.function.Consumer {

  /**
   * Held by reference, so every call works on the same list the caller supplied.
   */
  private final List list;

  private NoHolidayRuleConsumer(List list) {
    this.list = list;
  }

  public static com.annimon.stream.function.Consumer create(List list) {
    return new NoHolidayRuleConsumer(list);
  }

  @Override
  public void accept(Object rule) {
    NoHolidaySettingActivity.addRule(this.list, (SchedulingRuleBean.NorestDateBean) rule);
  }
}
