/*
 * Forwards each click with the bound OurShopShiftActivtiy to the static onAdjustStaffClick without
 * inspecting any form state first.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Opens the staff picker for the adjust; needs the adjust date first.
 */
final class OurShopShiftAdjustStaffClickListener implements android.view.View.OnClickListener {

  /**
   * Set once in the private constructor and never replaced, so every click targets the same
   * activity instance.
   */
  private final OurShopShiftActivtiy activity;

  private OurShopShiftAdjustStaffClickListener(OurShopShiftActivtiy ourShopShiftActivtiy) {
    this.activity = ourShopShiftActivtiy;
  }

  public static android.view.View.OnClickListener create(OurShopShiftActivtiy ourShopShiftActivtiy) {
    return new OurShopShiftAdjustStaffClickListener(ourShopShiftActivtiy);
  }

  @Override
  public void onClick(View view) {
    OurShopShiftActivtiy.onAdjustStaffClick(this.activity, view);
  }
}
