package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

import java.util.List;

/**
 * Passes each item, cast to SchedulingRuleBean.TransferBean, to onTransferRule along with the list
 * captured at creation.
 */
final class TransferRuleCollector implements com.annimon.stream.function.Consumer {
  private final List list;

  private TransferRuleCollector(List list)
  {
    this.list = list;
  }

  public static com.annimon.stream.function.Consumer create(List list)
  {
    return new TransferRuleCollector(list);
  }

  @Override
  public void accept(Object item)
  {
	  com.zalterix.cloud.activity.attendance.scheduling.schedule.ScheduleActivity.onTransferRule(this.list, (SchedulingRuleBean.TransferBean)item);
  }
}
