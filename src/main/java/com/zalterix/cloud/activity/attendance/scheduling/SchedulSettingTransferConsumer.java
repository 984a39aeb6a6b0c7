/*
 * Consumer that casts each element to SchedulingRuleBean.TransferBean and passes it to
 * SchedulSettingActivity.onTransfer, together with a plain List rather than a JSONArray.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

import java.util.List;

final class SchedulSettingTransferConsumer implements com.annimon.stream.function.Consumer {

  /**
   * Held by reference, so every call sees the same list.
   */
  private final List list;

  private SchedulSettingTransferConsumer(List list) {
    this.list = list;
  }

  public static com.annimon.stream.function.Consumer create(List list) {
    return new SchedulSettingTransferConsumer(list);
  }

  @Override
  public void accept(Object transfer) {
    SchedulSettingActivity.onTransfer(this.list, (SchedulingRuleBean.TransferBean) transfer);
  }
}
