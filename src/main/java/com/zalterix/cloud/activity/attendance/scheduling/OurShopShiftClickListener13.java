package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Listener 13 calls onNinthClick. Class numbers and handler names are independent, so match
 * listeners to views by handler.
 */
final class OurShopShiftClickListener13 implements android.view.View.OnClickListener {

  private final OurShopShiftActivtiy activity;

  private OurShopShiftClickListener13(OurShopShiftActivtiy ourShopShiftActivtiy) {
    this.activity = ourShopShiftActivtiy;
  }

  public static android.view.View.OnClickListener create(OurShopShiftActivtiy ourShopShiftActivtiy) {
    return new OurShopShiftClickListener13(ourShopShiftActivtiy);
  }

  @Override
  public void onClick(View view) {
    OurShopShiftActivtiy.onNinthClick(this.activity, view);
  }
}
