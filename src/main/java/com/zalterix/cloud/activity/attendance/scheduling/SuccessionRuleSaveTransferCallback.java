package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

import java.util.List;

final class SuccessionRuleTransferCallbackTwo implements Consumer {
  private final List list;

  private SuccessionRuleTransferCallbackTwo(List list) {
    this.list = list;
  }

  public static Consumer create(List list) {
    return new SuccessionRuleTransferCallbackTwo(list);
  }

  @Override
  public void accept(Object item) {
    SuccessionRuleActivtiy.onSuccessionRuleTransferTwo(this.list, (SchedulingRuleBean.TransferBean) item);
  }
}
