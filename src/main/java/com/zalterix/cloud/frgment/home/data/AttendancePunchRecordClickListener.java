/*
 * Routes a view click to AttendanceFragment.handlePunchRecordClick with the clicked view, for the
 * one fragment bound through create.
 */
package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Opens the current store's punch records.
 */
final class AttendancePunchRecordClickListener implements View.OnClickListener {
  private final AttendanceFragment fragment;

  private AttendancePunchRecordClickListener(AttendanceFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AttendanceFragment fragment) {
    return new AttendancePunchRecordClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    // Nothing but the fragment is stored, so what a click does is decided by
    // handlePunchRecordClick at click time.
    fragment.handlePunchRecordClick(v);
  }
}
