/*
 * Answers a SwipeRefreshLayout pull by calling AttendanceFragment.loadAttendance with no
 * arguments; nothing here stops the refresh indicator.
 */
package com.zalterix.cloud.frgment.home.data;

import android.support.v4.widget.SwipeRefreshLayout;

final class AttendanceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final AttendanceFragment fragment;

  private AttendanceRefreshListener(AttendanceFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(AttendanceFragment fragment) {
    return new AttendanceRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    fragment.loadAttendance();
  }
}
