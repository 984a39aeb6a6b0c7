/*
 * Binary operator shared as a single instance: it casts both arguments to ClerkSchedueBean and
 * returns whatever ScheduleResultWeekActivity.compareClerks yields for them.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.bean.attendance.scheduling.ClerkSchedueBean;

final class ScheduleResultWeekComparator implements com.annimon.stream.function.BinaryOperator {

  /**
   * It has no fields, so callers can reuse this single instance freely.
   */
  private static final ScheduleResultWeekComparator INSTANCE = new ScheduleResultWeekComparator();

  private ScheduleResultWeekComparator() {
  }

  public static com.annimon.stream.function.BinaryOperator getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object obj, Object obj2) {
    return ScheduleResultWeekActivity.compareClerks((ClerkSchedueBean) obj, (ClerkSchedueBean) obj2);
  }
}
