/*
 * Serves as a Stream Consumer that casts each element to a ClerkStatisticsBean and hands it, with
 * one statistics list fixed at creation, to the static AttendanceFragment.handleClerk.
 */
package com.zalterix.cloud.frgment.home.data;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.home.AttendanceStatisticsBean;

import java.util.List;

final class AttendanceClerkCallback implements Consumer {
  private final List clerkStatisticsList;

  private AttendanceClerkCallback(List clerkStatisticsList) {
    this.clerkStatisticsList = clerkStatisticsList;
  }

  public static Consumer create(List clerkStatisticsList) {
    return new AttendanceClerkCallback(clerkStatisticsList);
  }

  @Override
  public void accept(Object item) {
    // A null item is cast and passed through; any other type throws ClassCastException.
    AttendanceFragment.handleClerk(clerkStatisticsList, (AttendanceStatisticsBean.ClerkStatisticsBean) item);
  }
}
