package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.dialog.PickerDialogs;

/**
 * Time picker callback for the shift field. Both picked strings go, in the same order, to
 * InterShopShiftActivity.onShiftTimeSelected.
 */
final class InterShopShiftChangeListener implements PickerDialogs.TimeSelectCallback {
  private final InterShopShiftActivity activity;

  private InterShopShiftChangeListener(InterShopShiftActivity activity) {
    this.activity = activity;
  }

  public static PickerDialogs.TimeSelectCallback create(InterShopShiftActivity activity) {
    return new InterShopShiftChangeListener(activity);
  }

  @Override
  public void onTimeSelected(String first, String second) {
    InterShopShiftActivity.onShiftTimeSelected(this.activity, first, second);
  }
}
