/*
 * Bridges a PickerDialogs time selection to SpontaneousShiftActivity.onSupplyTimeSelected, with
 * the activity captured at create.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.dialog.PickerDialogs.TimeSelectCallback;

final class SpontaneousShiftTimeCallback implements TimeSelectCallback {
  private final SpontaneousShiftActivity activity;

  private SpontaneousShiftTimeCallback(SpontaneousShiftActivity activity) {
    this.activity = activity;
  }

  public static TimeSelectCallback create(SpontaneousShiftActivity activity) {
    return new SpontaneousShiftTimeCallback(activity);
  }

  @Override
  public void onTimeSelected(String hour, String minute) {
    // Hour and minute arrive as strings and are forwarded unparsed, so any parsing or validation
    // is left to the handler.
    SpontaneousShiftActivity.onSupplyTimeSelected(this.activity, hour, minute);
  }
}
