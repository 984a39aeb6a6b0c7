package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.dialog.PickerDialogs;

/**
 * Time picker callback for the group field. Both picked strings go, in the same order, to
 * InterShopShiftActivity.onGroupTimeSelected.
 */
final class InterShopGroupChangeListener implements PickerDialogs.TimeSelectCallback {
  private final InterShopShiftActivity activity;

  private InterShopGroupChangeListener(InterShopShiftActivity activity) {
    this.activity = activity;
  }

  public static PickerDialogs.TimeSelectCallback create(InterShopShiftActivity activity) {
    return new InterShopGroupChangeListener(activity);
  }

  @Override
  public void onTimeSelected(String first, String second) {
    InterShopShiftActivity.onGroupTimeSelected(this.activity, first, second);
  }
}
