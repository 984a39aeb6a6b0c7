/*
 * Implements MonthSelectDialog.DateSelectListener. It passes each date string the dialog reports,
 * together with the fragment given to create, to the static
 * InspectionDataFragment.onMonthSelected.
 */
package com.zalterix.cloud.frgment.home;

import com.zalterix.cloud.dialog.MonthSelectDialog;

final class InspectionDataDateClickListener implements MonthSelectDialog.DateSelectListener {
  private final InspectionDataFragment fragment;

  private InspectionDataDateClickListener(InspectionDataFragment fragment) {
    this.fragment = fragment;
  }

  public static MonthSelectDialog.DateSelectListener create(InspectionDataFragment fragment) {
    return new InspectionDataDateClickListener(fragment);
  }

  @Override
  public void onDateClick(String date) {
    InspectionDataFragment.onMonthSelected(fragment, date);
  }
}
