package com.zalterix.cloud.activity.attendance.scheduling;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;

final class SchedulSettingLeaveConsumer implements com.a.a.a.h {

  private final JSONArray array;

  private SchedulSettingLeaveConsumer(JSONArray jSONArray) {
    this.array = jSONArray;
  }

  public static com.a.a.a.h create(JSONArray jSONArray) {
    return new SchedulSettingLeaveConsumer(jSONArray);
  }

  @Override
  public void a(Object obj) {
    // LeaveShiftsBean input goes to addLeave with the captured array; any other type throws
    // ClassCastException.
    SchedulSettingActivity.RuleArrayHandler.addLeave(this.array, (LeaveShiftsBean) obj);
  }
}
