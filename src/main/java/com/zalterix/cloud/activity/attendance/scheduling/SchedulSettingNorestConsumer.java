package com.zalterix.cloud.activity.attendance.scheduling;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

final class SchedulSettingNorestConsumer implements com.a.a.a.h {

  private final JSONArray array;

  private SchedulSettingNorestConsumer(JSONArray jSONArray) {
    this.array = jSONArray;
  }

  public static com.a.a.a.h create(JSONArray jSONArray) {
    return new SchedulSettingNorestConsumer(jSONArray);
  }

  @Override
  public void a(Object obj) {
    // Each NorestDateBean goes to addNorest with the JSONArray captured at creation; other types
    // throw ClassCastException.
    SchedulSettingActivity.RuleArrayHandler.addNorest(this.array, (SchedulingRuleBean.NorestDateBean) obj);
  }
}
