package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

final class SuccessionRuleTransferFilter implements Predicate {
  private final SuccessionRuleActivtiy activity;

  private SuccessionRuleTransferFilter(SuccessionRuleActivtiy activtiy) {
    this.activity = activtiy;
  }

  public static Predicate create(SuccessionRuleActivtiy activtiy) {
    return new SuccessionRuleTransferFilter(activtiy);
  }

  @Override
  public boolean test(Object item) {
    // The boolean from hasTargetShift is returned unchanged; an item that is not a TransferBean
    // throws ClassCastException instead of yielding false.
    return SuccessionRuleActivtiy.hasTargetShift(this.activity, (SchedulingRuleBean.TransferBean) item);
  }
}
