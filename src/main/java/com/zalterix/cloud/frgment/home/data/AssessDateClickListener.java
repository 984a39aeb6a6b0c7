/*
 * Relays the month picked in MonthSelectDialog, as an unchanged string, to
 * AssessFragment.handleDateClick.
 */
package com.zalterix.cloud.frgment.home.data;

import com.zalterix.cloud.dialog.MonthSelectDialog;

final class AssessDateClickListener implements MonthSelectDialog.DateSelectListener {
  private final AssessFragment fragment;

  private AssessDateClickListener(AssessFragment fragment) {
    // A strong reference: the fragment stays reachable as long as this listener is held.
    this.fragment = fragment;
  }

  public static MonthSelectDialog.DateSelectListener create(AssessFragment fragment) {
    return new AssessDateClickListener(fragment);
  }

  @Override
  public void onDateClick(String date) {
    fragment.handleDateClick(date);
  }
}
