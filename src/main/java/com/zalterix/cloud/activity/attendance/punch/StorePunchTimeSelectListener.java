/*
 * Date-selection callback for PickerDialogs that passes the chosen year, month and day unchanged,
 * with the captured StorePunchRecordActivtiy, to onTimeSelected. No conversion happens here, so
 * the handler sees the dialog's own values.
 */
package com.zalterix.cloud.activity.attendance.punch;

final class StorePunchTimeSelectListener implements com.zalterix.cloud.dialog.PickerDialogs.DateSelectCallback {
  private final StorePunchRecordActivtiy activity;

  private StorePunchTimeSelectListener(StorePunchRecordActivtiy activity) {
    this.activity = activity;
  }

  public static com.zalterix.cloud.dialog.PickerDialogs.DateSelectCallback create(StorePunchRecordActivtiy activity) {
    return new StorePunchTimeSelectListener(activity);
  }

  @Override
  public void onDateSelected(int year, int month, int day) {
    StorePunchRecordActivtiy.onTimeSelected(activity, year, month, day);
  }
}
