package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Listener 12 calls onEighthClick. Class numbers and handler names are independent, so match
 * listeners to views by handler.
 */
final class OurShopShiftClickListener12 implements android.view.View.OnClickListener {

  private final OurShopShiftActivtiy activity;

  private OurShopShiftClickListener12(OurShopShiftActivtiy ourShopShiftActivtiy) {
    this.activity = ourShopShiftActivtiy;
  }

  public static android.view.View.OnClickListener create(OurShopShiftActivtiy ourShopShiftActivtiy) {
    return new OurShopShiftClickListener12(ourShopShiftActivtiy);
  }

  @Override
  public void onClick(View view) {
    OurShopShiftActivtiy.onEighthClick(this.activity, view);
  }
}
