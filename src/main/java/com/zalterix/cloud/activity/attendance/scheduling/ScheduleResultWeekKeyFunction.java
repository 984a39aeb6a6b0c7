package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.bean.attendance.scheduling.ScheduleOfGroupID;

final class ScheduleResultWeekKeyFunction implements com.a.a.a.q_2 {

  /**
   * Has no state, so one shared instance serves every caller; getInstance always returns this
   * object.
   */
  private static final ScheduleResultWeekKeyFunction INSTANCE = new ScheduleResultWeekKeyFunction();

  private ScheduleResultWeekKeyFunction() {
  }

  public static com.a.a.a.q_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object a(Object obj) {
    return ScheduleResultWeekActivity.getGroupKey((ScheduleOfGroupID) obj);
  }
}
