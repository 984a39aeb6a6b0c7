package com.zalterix.cloud.frgment.home;

import com.a.a.a.h;
import com.zalterix.cloud.bean.home.AttendanceStatisticsBean;

import java.util.List;

final class AttendanceClerkSelectListener implements h {
  private final List clerkStatistics;

  private AttendanceClerkSelectListener(List clerkStatistics) {
    this.clerkStatistics = clerkStatistics;
  }

  public static h create(List clerkStatistics) {
    return new AttendanceClerkSelectListener(clerkStatistics);
  }

  @Override
  public void a(Object p) {
    // Cast to ClerkStatisticsBean; a ManagerStatisticsBean or any other type throws
    // ClassCastException, while null passes through.
    AttendanceDataFragment.onClerkSelected(clerkStatistics, (AttendanceStatisticsBean.ClerkStatisticsBean) p);
  }
}
