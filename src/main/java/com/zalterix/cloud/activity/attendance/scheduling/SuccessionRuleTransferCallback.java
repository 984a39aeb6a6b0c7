package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

import java.util.List;

final class SuccessionRuleTransferCallback implements Consumer {
  private final SuccessionRuleActivtiy activity;
  private final List list;

  private SuccessionRuleTransferCallback(SuccessionRuleActivtiy activtiy, List list) {
    this.activity = activtiy;
    this.list = list;
  }

  public static Consumer create(SuccessionRuleActivtiy activtiy, List list) {
    return new SuccessionRuleTransferCallback(activtiy, list);
  }

  @Override
  public void accept(Object item) {
    // The activity and the captured list go to addTransferPerTargetShift with the cast item; the list is the
    // caller's instance, not a copy.
    SuccessionRuleActivtiy.addTransferPerTargetShift(this.activity, this.list, (SchedulingRuleBean.TransferBean) item);
  }
}
