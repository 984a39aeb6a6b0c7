/*
 * Relays the month chosen in MonthSelectDialog, as the unchanged date string, to
 * AttendanceFragment.handleDateClick.
 */
package com.zalterix.cloud.frgment.home.data;

import com.zalterix.cloud.dialog.MonthSelectDialog;

final class AttendanceDateClickListener implements MonthSelectDialog.DateSelectListener {
  private final AttendanceFragment fragment;

  private AttendanceDateClickListener(AttendanceFragment fragment) {
    // A strong reference: the fragment stays reachable as long as this listener is held.
    this.fragment = fragment;
  }

  public static MonthSelectDialog.DateSelectListener create(AttendanceFragment fragment) {
    return new AttendanceDateClickListener(fragment);
  }

  @Override
  public void onDateClick(String date) {
    fragment.handleDateClick(date);
  }
}
