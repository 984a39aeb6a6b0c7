/*
 * Consumer that casts each element to SchedulingRuleBean.TransferBean and passes it to
 * SchedulSettingActivity.addTransfer, together with the fastjson JSONArray fixed at creation.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

final class SchedulSettingTransferBeanConsumer implements com.annimon.stream.function.Consumer {

  private final JSONArray array;

  private SchedulSettingTransferBeanConsumer(JSONArray jSONArray) {
    this.array = jSONArray;
  }

  public static com.annimon.stream.function.Consumer create(JSONArray jSONArray) {
    return new SchedulSettingTransferBeanConsumer(jSONArray);
  }

  @Override
  public void accept(Object transfer) {
    // An element that is not a TransferBean fails here with ClassCastException.
    SchedulSettingActivity.addTransfer(this.array, (SchedulingRuleBean.TransferBean) transfer);
  }
}
