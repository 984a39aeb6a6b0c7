package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;

/**
 * Shared stateless mapping from a LeaveShiftsBean to its wuid. Any other argument type fails the
 * cast.
 */
final class LeaveWuidFunction implements com.a.a.a.q_2 {
  private static final LeaveWuidFunction INSTANCE = new LeaveWuidFunction();

  private LeaveWuidFunction()
  {
  }

  public static com.a.a.a.q_2 getInstance()
  {
    return INSTANCE;
  }

  @Override
  public Object a(Object item)
  {
    return ((LeaveShiftsBean)item).getWuid();
  }
}
