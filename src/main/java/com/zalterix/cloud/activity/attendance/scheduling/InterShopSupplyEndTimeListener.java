package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.dialog.PickerDialogs;

/**
 * Time picker callback for the supply end field. Both picked strings go, in the same order, to
 * InterShopShiftActivity.onSupplyEndTimeSelected.
 */
final class InterShopSupplyEndTimeListener implements PickerDialogs.TimeSelectCallback {
  private final InterShopShiftActivity activity;

  private InterShopSupplyEndTimeListener(InterShopShiftActivity activity) {
    this.activity = activity;
  }

  public static PickerDialogs.TimeSelectCallback create(InterShopShiftActivity activity) {
    return new InterShopSupplyEndTimeListener(activity);
  }

  @Override
  public void onTimeSelected(String hour, String minute) {
    InterShopShiftActivity.onSupplyEndTimeSelected(this.activity, hour, minute);
  }
}
