/*
 * Consumer that casts each element to SchedulingRuleBean itself, not a nested type, and passes it
 * to SchedulSettingActivity.addRule, together with the JSONArray captured at creation.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

final class SchedulSettingRuleConsumer implements com.annimon.stream.function.Consumer {

  /**
   * Held by reference, so every accepted bean reaches the same array.
   */
  private final JSONArray array;

  private SchedulSettingRuleConsumer(JSONArray jSONArray) {
    this.array = jSONArray;
  }

  public static com.annimon.stream.function.Consumer create(JSONArray jSONArray) {
    return new SchedulSettingRuleConsumer(jSONArray);
  }

  @Override
  public void accept(Object bean) {
    SchedulSettingActivity.addRule(this.array, (SchedulingRuleBean) bean);
  }
}
