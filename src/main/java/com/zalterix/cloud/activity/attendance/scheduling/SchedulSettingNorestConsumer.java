/*
 * Consumer that casts each element to SchedulingRuleBean.NorestDateBean and passes it to
 * SchedulSettingActivity.addNorest, together with the fastjson JSONArray captured at creation.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

final class SchedulSettingNorestConsumer implements com.annimon.stream.function.Consumer {

  private final JSONArray array;

  private SchedulSettingNorestConsumer(JSONArray jSONArray) {
    this.array = jSONArray;
  }

  public static com.annimon.stream.function.Consumer create(JSONArray jSONArray) {
    return new SchedulSettingNorestConsumer(jSONArray);
  }

  @Override
  public void accept(Object date) {
    // An element of any other type fails the cast with ClassCastException.
    SchedulSettingActivity.addNorest(this.array, (SchedulingRuleBean.NorestDateBean) date);
  }
}
