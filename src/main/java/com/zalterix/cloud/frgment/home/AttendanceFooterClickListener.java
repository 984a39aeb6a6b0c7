package com.zalterix.cloud.frgment.home;

import android.view.View;

final class AttendanceFooterClickListener implements View.OnClickListener {
  private final AttendanceDataFragment fragment;

  private AttendanceFooterClickListener(AttendanceDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AttendanceDataFragment fragment) {
    return new AttendanceFooterClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    // Footer clicks go to onFooterClick, separate from the header and general view handlers.
    AttendanceDataFragment.onFooterClick(fragment, v);
  }
}
