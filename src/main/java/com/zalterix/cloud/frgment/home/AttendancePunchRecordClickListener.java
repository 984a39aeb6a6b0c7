/*
 * Sends each click, with its view, to the static AttendanceDataFragment.onPunchRecordClick for the
 * fragment stored at creation.
 */
package com.zalterix.cloud.frgment.home;

import android.view.View;

final class AttendancePunchRecordClickListener implements View.OnClickListener {
  private final AttendanceDataFragment fragment;

  private AttendancePunchRecordClickListener(AttendanceDataFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * This is the only way to build one, since the constructor is private; each call creates a new
   * instance.
   */
  public static View.OnClickListener create(AttendanceDataFragment fragment) {
    return new AttendancePunchRecordClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    AttendanceDataFragment.onPunchRecordClick(fragment, v);
  }
}
