/*
 * A Predicate that keeps LeaveShiftsBean items that SuccessionRuleActivtiy.isTargetShift accepts
 * for the TransferBean fixed at create. A separate filter is needed for each TransferBean.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

final class SuccessionRuleLeaveFilter implements Predicate {
  private final SchedulingRuleBean.TransferBean transferBean;

  private SuccessionRuleLeaveFilter(SchedulingRuleBean.TransferBean transferBean) {
    this.transferBean = transferBean;
  }

  public static Predicate create(SchedulingRuleBean.TransferBean transferBean) {
    return new SuccessionRuleLeaveFilter(transferBean);
  }

  @Override
  public boolean test(Object item) {
    // The handler's boolean is returned unchanged, and an item that is not a LeaveShiftsBean
    // throws ClassCastException.
    return SuccessionRuleActivtiy.isTargetShift(this.transferBean, (LeaveShiftsBean) item);
  }
}
