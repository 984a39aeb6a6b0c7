/*
 * Maps each LeaveShiftsBean to its wuid for stream mapping, through one shared stateless instance.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;

final class LeaveWuidFunction implements com.annimon.stream.function.Function {
  private static final LeaveWuidFunction INSTANCE = new LeaveWuidFunction();

  private LeaveWuidFunction()
  {
  }

  public static com.annimon.stream.function.Function getInstance()
  {
    return INSTANCE;
  }

  @Override
  public Object apply(Object item)
  {
    // Any other item type fails this cast.
    return ((LeaveShiftsBean)item).getWuid();
  }
}
