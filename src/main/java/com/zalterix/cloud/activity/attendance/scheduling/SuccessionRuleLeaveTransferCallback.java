package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

import java.util.List;

final class SuccessionRuleLeaveTransferCallback implements Consumer {
  private final SchedulingRuleBean.TransferBean transferBean;
  private final List list;

  private SuccessionRuleLeaveTransferCallback(SchedulingRuleBean.TransferBean transferBean, List list) {
    this.transferBean = transferBean;
    this.list = list;
  }

  public static Consumer create(SchedulingRuleBean.TransferBean transferBean, List list) {
    return new SuccessionRuleLeaveTransferCallback(transferBean, list);
  }

  @Override
  public void accept(Object item) {
    // Carries no activity: the captured TransferBean and list go to addTransferIfTarget. Both are stored
    // as given, so the callback acts on the caller's objects.
    SuccessionRuleActivtiy.addTransferIfTarget(this.transferBean, this.list, (LeaveShiftsBean) item);
  }
}
