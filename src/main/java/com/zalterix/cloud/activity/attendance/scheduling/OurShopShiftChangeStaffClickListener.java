package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Opens the staff picker for the first staff of a change; needs the change date first.
 */
final class OurShopShiftChangeStaffClickListener implements android.view.View.OnClickListener {

  private final OurShopShiftActivtiy activity;

  private OurShopShiftChangeStaffClickListener(OurShopShiftActivtiy ourShopShiftActivtiy) {
    this.activity = ourShopShiftActivtiy;
  }

  public static android.view.View.OnClickListener create(OurShopShiftActivtiy ourShopShiftActivtiy) {
    return new OurShopShiftChangeStaffClickListener(ourShopShiftActivtiy);
  }

  @Override
  public void onClick(View view) {
    OurShopShiftActivtiy.onChangeStaffClick(this.activity, view);
  }
}
