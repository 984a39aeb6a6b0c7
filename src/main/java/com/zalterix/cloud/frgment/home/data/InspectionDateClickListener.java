package com.zalterix.cloud.frgment.home.data;

import com.zalterix.cloud.dialog.MonthSelectDialog;

/**
 * Passes the date string chosen in MonthSelectDialog, unchanged, to
 * InspectionFragment.onMonthSelected with the fragment from create.
 */
final class InspectionDateClickListener implements MonthSelectDialog.DateSelectListener {
  private final InspectionFragment fragment;

  private InspectionDateClickListener(InspectionFragment fragment) {
    this.fragment = fragment;
  }

  public static MonthSelectDialog.DateSelectListener create(InspectionFragment fragment) {
    return new InspectionDateClickListener(fragment);
  }

  @Override
  public void onDateClick(String date) {
    fragment.onMonthSelected(date);
  }
}
