/*
 * Lets a MonthSelectDialog report a picked month string to AssessDataFragment.onDateSelected,
 * bound to the fragment given to create.
 */
package com.zalterix.cloud.frgment.home;

import com.zalterix.cloud.dialog.MonthSelectDialog;

final class AssessDateClickListener implements MonthSelectDialog.DateSelectListener {
  private final AssessDataFragment fragment;

  private AssessDateClickListener(AssessDataFragment fragment) {
    this.fragment = fragment;
  }

  public static MonthSelectDialog.DateSelectListener create(AssessDataFragment fragment) {
    return new AssessDateClickListener(fragment);
  }

  @Override
  public void onDateClick(String selectDate) {
    // selectDate is passed through untouched, with no parsing or null check here.
    AssessDataFragment.onDateSelected(fragment, selectDate);
  }
}
