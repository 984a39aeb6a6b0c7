/*
 * Key function shared as a single instance: it casts each element to ScheduleOfGroupID and returns
 * ScheduleResultWeekActivity.getGroupKey for it.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.bean.attendance.scheduling.ScheduleOfGroupID;

final class ScheduleResultWeekKeyFunction implements com.annimon.stream.function.Function {

  /**
   * It has no fields, so this one instance can be used by any number of callers.
   */
  private static final ScheduleResultWeekKeyFunction INSTANCE = new ScheduleResultWeekKeyFunction();

  private ScheduleResultWeekKeyFunction() {
  }

  public static com.annimon.stream.function.Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object group) {
    return ScheduleResultWeekActivity.getGroupKey((ScheduleOfGroupID) group);
  }
}
