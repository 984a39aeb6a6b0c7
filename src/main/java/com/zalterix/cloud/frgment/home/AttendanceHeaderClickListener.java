package com.zalterix.cloud.frgment.home;

import android.view.View;

final class AttendanceHeaderClickListener implements View.OnClickListener {
  private final AttendanceDataFragment fragment;

  private AttendanceHeaderClickListener(AttendanceDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AttendanceDataFragment fragment) {
    return new AttendanceHeaderClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    // Header clicks go to onHeaderClick, kept apart from onViewClick; the view passed is the one
    // clicked.
    AttendanceDataFragment.onHeaderClick(fragment, v);
  }
}
