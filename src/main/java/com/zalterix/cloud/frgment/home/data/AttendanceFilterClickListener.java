package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Each click calls AttendanceFragment.handleFilterClick with the clicked view, and nothing is
 * filtered here.
 */
final class AttendanceFilterClickListener implements View.OnClickListener {
  private final AttendanceFragment fragment;

  private AttendanceFilterClickListener(AttendanceFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AttendanceFragment fragment) {
    return new AttendanceFilterClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.handleFilterClick(v);
  }
}
