package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.dialog.PickerDialogs;

/**
 * Sends the picker's two strings, in order, to onWorkTimeSelected. AddShiftTimeNameListener uses the
 * same callback type for onOffTimeSelected.
 */
final class AddShiftTimeActivityListener implements PickerDialogs.TimeSelectCallback {

  private final AddShiftTimeActivity activity;

  private AddShiftTimeActivityListener(AddShiftTimeActivity addShiftTimeActivity) {
    this.activity = addShiftTimeActivity;
  }

  public static PickerDialogs.TimeSelectCallback create(AddShiftTimeActivity addShiftTimeActivity) {
    return new AddShiftTimeActivityListener(addShiftTimeActivity);
  }

  @Override
  public void onTimeSelected(String str, String str2) {
    AddShiftTimeActivity.onWorkTimeSelected(this.activity, str, str2);
  }
}
