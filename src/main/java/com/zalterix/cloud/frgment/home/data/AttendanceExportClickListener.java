package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Each click calls AttendanceFragment.handleExportClick, and repeated taps each trigger a separate
 * call.
 */
final class AttendanceExportClickListener implements View.OnClickListener {
  private final AttendanceFragment fragment;

  private AttendanceExportClickListener(AttendanceFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AttendanceFragment fragment) {
    return new AttendanceExportClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.handleExportClick(v);
  }
}
