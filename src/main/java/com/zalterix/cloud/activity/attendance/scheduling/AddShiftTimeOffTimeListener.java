package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.dialog.PickerDialogs;

/**
 * Uses the same callback type as AddShiftTimeWorkTimeListener, but sends the two strings to
 * onOffTimeSelected instead of onWorkTimeSelected.
 */
final class AddShiftTimeOffTimeListener implements PickerDialogs.TimeSelectCallback {

  private final AddShiftTimeActivity activity;

  private AddShiftTimeOffTimeListener(AddShiftTimeActivity addShiftTimeActivity) {
    this.activity = addShiftTimeActivity;
  }

  public static PickerDialogs.TimeSelectCallback create(AddShiftTimeActivity addShiftTimeActivity) {
    return new AddShiftTimeOffTimeListener(addShiftTimeActivity);
  }

  @Override
  public void onTimeSelected(String hour, String minute) {
    AddShiftTimeActivity.onOffTimeSelected(this.activity, hour, minute);
  }
}
