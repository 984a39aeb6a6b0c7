/*
 * Receives a month string from MonthSelectDialog and hands it, with the fragment bound at create,
 * to AttendanceDataFragment.onDateSelected.
 */
package com.zalterix.cloud.frgment.home;

import com.zalterix.cloud.dialog.MonthSelectDialog;

final class AttendanceDateClickListener implements MonthSelectDialog.DateSelectListener {
  private final AttendanceDataFragment fragment;

  private AttendanceDateClickListener(AttendanceDataFragment fragment) {
    this.fragment = fragment;
  }

  public static MonthSelectDialog.DateSelectListener create(AttendanceDataFragment fragment) {
    return new AttendanceDateClickListener(fragment);
  }

  @Override
  public void onDateClick(String selectDate) {
    // There is no parsing or null check here, and selectDate is forwarded as given.
    AttendanceDataFragment.onDateSelected(fragment, selectDate);
  }
}
