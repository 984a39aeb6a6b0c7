package com.zalterix.cloud.activity.attendance.scheduling;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

/**
 * One of four classes bound to a JSONArray. This one sends each SchedulingRuleBean to
 * RuleArrayHandler.addRule with the array fixed at creation.
 */
final class SchedulSettingRuleConsumer implements com.a.a.a.h {

  private final JSONArray array;

  private SchedulSettingRuleConsumer(JSONArray jSONArray) {
    this.array = jSONArray;
  }

  public static com.a.a.a.h create(JSONArray jSONArray) {
    return new SchedulSettingRuleConsumer(jSONArray);
  }

  @Override
  public void a(Object obj) {
    SchedulSettingActivity.RuleArrayHandler.addRule(this.array, (SchedulingRuleBean) obj);
  }
}
