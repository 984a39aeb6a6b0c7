package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.dialog.PickerDialogs.TimeSelectCallback;

final class SpontaneousShiftPairCallback implements TimeSelectCallback {
  private final SpontaneousShiftActivity activity;

  private SpontaneousShiftPairCallback(SpontaneousShiftActivity activity) {
    this.activity = activity;
  }

  public static TimeSelectCallback create(SpontaneousShiftActivity activity) {
    return new SpontaneousShiftPairCallback(activity);
  }

  @Override
  public void onTimeSelected(String first, String second) {
    // Both selected strings are passed through in their given order, untouched; no parsing or null
    // check happens here.
    SpontaneousShiftActivity.onSpontaneousShiftPair(this.activity, first, second);
  }
}
