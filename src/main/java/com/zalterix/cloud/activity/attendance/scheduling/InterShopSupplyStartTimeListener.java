package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.dialog.PickerDialogs;

/**
 * Time picker callback for the supply start field. Both picked strings go, in the same order, to
 * InterShopShiftActivity.onSupplyStartTimeSelected.
 */
final class InterShopSupplyStartTimeListener implements PickerDialogs.TimeSelectCallback {
  private final InterShopShiftActivity activity;

  private InterShopSupplyStartTimeListener(InterShopShiftActivity activity) {
    this.activity = activity;
  }

  public static PickerDialogs.TimeSelectCallback create(InterShopShiftActivity activity) {
    return new InterShopSupplyStartTimeListener(activity);
  }

  @Override
  public void onTimeSelected(String hour, String minute) {
    InterShopShiftActivity.onSupplyStartTimeSelected(this.activity, hour, minute);
  }
}
