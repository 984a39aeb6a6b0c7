/*
 * Bridges ShiftDateAdapter's delete callback to a static method of InterShopShiftActivity,
 * carrying the activity reference that create sets once.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.attendance.scheduling.adapter.ShiftDateAdapter;

/**
 * Serves as the ShiftDateAdapter delete callback. Each deleted position is forwarded to
 * InterShopShiftActivity.onShiftDateDelete.
 */
final class InterShopDayDeleteListener implements ShiftDateAdapter.OnDeleteListener {
  private final InterShopShiftActivity activity;

  private InterShopDayDeleteListener(InterShopShiftActivity activity) {
    this.activity = activity;
  }

  public static ShiftDateAdapter.OnDeleteListener create(InterShopShiftActivity activity) {
    return new InterShopDayDeleteListener(activity);
  }

  @Override
  public void onDelete(int position) {
    // The position arrives as the adapter reports it and is passed on without a range check.
    InterShopShiftActivity.onShiftDateDelete(this.activity, position);
  }
}
