package com.zalterix.cloud.activity.attendance.scheduling;

import com.a.a.a.h;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

import java.util.List;

final class SuccessionRuleTransferCallbackTwo implements h {
  private final List list;

  private SuccessionRuleTransferCallbackTwo(List list) {
    this.list = list;
  }

  public static h create(List list) {
    return new SuccessionRuleTransferCallbackTwo(list);
  }

  @Override
  public void a(Object item) {
    // Unlike the other callbacks here, this one calls into SuccessionRuleActivtiy$1 rather than
    // the activity class itself.
    SuccessionRuleActivtiy$1.access$2100(this.list, (SchedulingRuleBean.TransferBean) item);
  }
}
