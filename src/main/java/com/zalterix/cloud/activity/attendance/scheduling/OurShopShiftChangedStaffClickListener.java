/*
 * Sends each click to the static onChangedStaffClick, passing the OurShopShiftActivtiy bound at
 * creation first and the clicked view second.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Opens the staff picker for the swapped staff; needs the first staff first.
 */
final class OurShopShiftChangedStaffClickListener implements android.view.View.OnClickListener {

  /**
   * Final and unchecked, so a null passed to create is stored and later handed on as is.
   */
  private final OurShopShiftActivtiy activity;

  private OurShopShiftChangedStaffClickListener(OurShopShiftActivtiy ourShopShiftActivtiy) {
    this.activity = ourShopShiftActivtiy;
  }

  public static android.view.View.OnClickListener create(OurShopShiftActivtiy ourShopShiftActivtiy) {
    return new OurShopShiftChangedStaffClickListener(ourShopShiftActivtiy);
  }

  @Override
  public void onClick(View view) {
    OurShopShiftActivtiy.onChangedStaffClick(this.activity, view);
  }
}
