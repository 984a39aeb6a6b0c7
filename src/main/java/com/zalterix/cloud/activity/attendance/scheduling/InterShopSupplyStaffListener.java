/*
 * Supply staff dialog callback. Each selected SupplyStaffBean goes, with the activity captured in
 * create, to the static InterShopShiftActivity.onSupplyStaffSelected.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.bean.attendance.scheduling.SupplyStaffBean;
import com.zalterix.cloud.dialog.SupplyStaffDialog;

final class InterShopSupplyStaffListener implements SupplyStaffDialog.SupplyStaffSelectCallback {
  private final InterShopShiftActivity activity;

  private InterShopSupplyStaffListener(InterShopShiftActivity activity) {
    this.activity = activity;
  }

  /**
   * Returns a fresh instance on each call because the constructor is private, and the activity
   * reference stays fixed for the listener's lifetime.
   */
  public static SupplyStaffDialog.SupplyStaffSelectCallback create(InterShopShiftActivity activity) {
    return new InterShopSupplyStaffListener(activity);
  }

  @Override
  public void onStaffSelected(SupplyStaffBean bean) {
    InterShopShiftActivity.onSupplyStaffSelected(this.activity, bean);
  }
}
