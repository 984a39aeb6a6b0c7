/*
 * Forwards each click with the bound OurShopShiftActivtiy to the static onSupplyStaffClick without
 * reading any form state here.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Opens the supply staff picker; needs the supply date and time first.
 */
final class OurShopShiftSupplyStaffClickListener implements android.view.View.OnClickListener {

  private final OurShopShiftActivtiy activity;

  private OurShopShiftSupplyStaffClickListener(OurShopShiftActivtiy ourShopShiftActivtiy) {
    this.activity = ourShopShiftActivtiy;
  }

  public static android.view.View.OnClickListener create(OurShopShiftActivtiy ourShopShiftActivtiy) {
    return new OurShopShiftSupplyStaffClickListener(ourShopShiftActivtiy);
  }

  @Override
  public void onClick(View view) {
    // Both arguments pass through unchanged, activity first and view second, as the handler's
    // signature expects.
    OurShopShiftActivtiy.onSupplyStaffClick(this.activity, view);
  }
}
