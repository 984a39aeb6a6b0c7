package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.dialog.PickerDialogs;

/**
 * Sends the picker's two strings, in order, to onWorkTimeSelected. AddShiftTimeOffTimeListener uses the
 * same callback type for onOffTimeSelected.
 */
final class AddShiftTimeWorkTimeListener implements PickerDialogs.TimeSelectCallback {

  private final AddShiftTimeActivity activity;

  private AddShiftTimeWorkTimeListener(AddShiftTimeActivity addShiftTimeActivity) {
    this.activity = addShiftTimeActivity;
  }

  public static PickerDialogs.TimeSelectCallback create(AddShiftTimeActivity addShiftTimeActivity) {
    return new AddShiftTimeWorkTimeListener(addShiftTimeActivity);
  }

  @Override
  public void onTimeSelected(String hour, String minute) {
    AddShiftTimeActivity.onWorkTimeSelected(this.activity, hour, minute);
  }
}
