/*
 * Forwards each accepted clerk statistics entry, cast to ClerkStatisticsBean, to
 * AttendanceDataFragment.onClerkSelected with the list captured by create.
 */
package com.zalterix.cloud.frgment.home;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.home.AttendanceStatisticsBean;

import java.util.List;

final class AttendanceClerkSelectListener implements Consumer {
  private final List clerkStatistics;

  private AttendanceClerkSelectListener(List clerkStatistics) {
    this.clerkStatistics = clerkStatistics;
  }

  public static Consumer create(List clerkStatistics) {
    return new AttendanceClerkSelectListener(clerkStatistics);
  }

  @Override
  public void accept(Object p) {
    // The list and the selected entry are passed as separate arguments, and an argument of any
    // other type throws ClassCastException.
    AttendanceDataFragment.onClerkSelected(clerkStatistics, (AttendanceStatisticsBean.ClerkStatisticsBean) p);
  }
}
