package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Each click calls AttendanceFragment.handleSortClick, and sort state is never kept in this
 * listener.
 */
final class AttendanceSortClickListener implements View.OnClickListener {
  private final AttendanceFragment fragment;

  private AttendanceSortClickListener(AttendanceFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AttendanceFragment fragment) {
    return new AttendanceSortClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.handleSortClick(v);
  }
}
