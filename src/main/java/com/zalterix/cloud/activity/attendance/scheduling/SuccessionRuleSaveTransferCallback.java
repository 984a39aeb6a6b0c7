/*
 * Consumer that hands each item it receives, cast to SchedulingRuleBean.TransferBean, to
 * SuccessionRuleActivtiy.addTransferWithTarget along with the list fixed at creation.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

import java.util.List;

final class SuccessionRuleSaveTransferCallback implements Consumer {
  private final List list;

  private SuccessionRuleSaveTransferCallback(List list) {
    this.list = list;
  }

  public static Consumer create(List list) {
    return new SuccessionRuleSaveTransferCallback(list);
  }

  @Override
  public void accept(Object item) {
    // A null item passes the cast, but any other non-TransferBean item throws ClassCastException
    // before the activity is reached.
    SuccessionRuleActivtiy.addTransferWithTarget(this.list, (SchedulingRuleBean.TransferBean) item);
  }
}
