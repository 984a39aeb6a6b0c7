package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

import java.util.List;

final class NoHolidayRuleConsumer implements com.a.a.a.h {

  private final List list;

  private NoHolidayRuleConsumer(List list) {
    this.list = list;
  }

  public static com.a.a.a.h create(List list) {
    return new NoHolidayRuleConsumer(list);
  }

  @Override
  public void a(Object obj) {
    // Each bean goes to NorestDateHandler.addRule with the list fixed at creation; other types
    // throw ClassCastException.
    NoHolidaySettingActivity.NorestDateHandler.addRule(this.list, (SchedulingRuleBean.NorestDateBean) obj);
  }
}
