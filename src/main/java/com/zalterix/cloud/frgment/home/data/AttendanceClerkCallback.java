package com.zalterix.cloud.frgment.home.data;

import com.a.a.a.h;
import com.zalterix.cloud.bean.home.AttendanceStatisticsBean;

import java.util.List;

/**
 * Holds only the clerk statistics list, stored as given, for the static
 * AttendanceFragment.handleClerk.
 */
final class AttendanceClerkCallback implements h {
  private final List clerkStatisticsList;

  private AttendanceClerkCallback(List clerkStatisticsList) {
    this.clerkStatisticsList = clerkStatisticsList;
  }

  public static h create(List clerkStatisticsList) {
    return new AttendanceClerkCallback(clerkStatisticsList);
  }

  @Override
  public void a(Object item) {
    // An item that is not a ClerkStatisticsBean throws ClassCastException.
    AttendanceFragment.handleClerk(clerkStatisticsList, (AttendanceStatisticsBean.ClerkStatisticsBean) item);
  }
}
