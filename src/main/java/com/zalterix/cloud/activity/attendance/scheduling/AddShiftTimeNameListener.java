package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.dialog.PickerDialogs;

/**
 * Uses the same callback type as AddShiftTimeActivityListener, but sends the two strings to
 * onOffTimeSelected instead of onWorkTimeSelected.
 */
final class AddShiftTimeNameListener implements PickerDialogs.TimeSelectCallback {

  private final AddShiftTimeActivity activity;

  private AddShiftTimeNameListener(AddShiftTimeActivity addShiftTimeActivity) {
    this.activity = addShiftTimeActivity;
  }

  public static PickerDialogs.TimeSelectCallback create(AddShiftTimeActivity addShiftTimeActivity) {
    return new AddShiftTimeNameListener(addShiftTimeActivity);
  }

  @Override
  public void onTimeSelected(String str, String str2) {
    AddShiftTimeActivity.onOffTimeSelected(this.activity, str, str2);
  }
}
