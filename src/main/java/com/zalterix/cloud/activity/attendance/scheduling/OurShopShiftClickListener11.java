package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Listener 11 calls onSeventhClick. Class numbers and handler names are independent, so match
 * listeners to views by handler.
 */
final class OurShopShiftClickListener11 implements android.view.View.OnClickListener {

  private final OurShopShiftActivtiy activity;

  private OurShopShiftClickListener11(OurShopShiftActivtiy ourShopShiftActivtiy) {
    this.activity = ourShopShiftActivtiy;
  }

  public static android.view.View.OnClickListener create(OurShopShiftActivtiy ourShopShiftActivtiy) {
    return new OurShopShiftClickListener11(ourShopShiftActivtiy);
  }

  @Override
  public void onClick(View view) {
    OurShopShiftActivtiy.onSeventhClick(this.activity, view);
  }
}
