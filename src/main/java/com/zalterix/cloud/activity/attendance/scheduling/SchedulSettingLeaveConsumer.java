/*
 * Consumer that casts each element to LeaveShiftsBean and passes it to
 * SchedulSettingActivity.addLeave, together with the fastjson JSONArray captured at creation.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;

final class SchedulSettingLeaveConsumer implements com.annimon.stream.function.Consumer {

  /**
   * Shared by reference across every accepted element, so all calls reach one array.
   */
  private final JSONArray array;

  private SchedulSettingLeaveConsumer(JSONArray jSONArray) {
    this.array = jSONArray;
  }

  public static com.annimon.stream.function.Consumer create(JSONArray jSONArray) {
    return new SchedulSettingLeaveConsumer(jSONArray);
  }

  @Override
  public void accept(Object shift) {
    SchedulSettingActivity.addLeave(this.array, (LeaveShiftsBean) shift);
  }
}
