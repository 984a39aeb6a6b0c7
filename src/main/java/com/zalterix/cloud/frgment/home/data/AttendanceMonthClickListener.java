/*
 * Routes a view click to AttendanceFragment.handleMonthClick with the clicked view; the private
 * constructor means instances come only from create.
 */
package com.zalterix.cloud.frgment.home.data;

import android.view.View;

/**
 * Opens the month picker.
 */
final class AttendanceMonthClickListener implements View.OnClickListener {
  private final AttendanceFragment fragment;

  private AttendanceMonthClickListener(AttendanceFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AttendanceFragment fragment) {
    return new AttendanceMonthClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.handleMonthClick(v);
  }
}
