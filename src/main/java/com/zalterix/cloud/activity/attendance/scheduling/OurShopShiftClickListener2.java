package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Listener 2 calls onTenthClick. Class numbers and handler names are independent, so match
 * listeners to views by handler.
 */
final class OurShopShiftClickListener2 implements android.view.View.OnClickListener {

  private final OurShopShiftActivtiy activity;

  private OurShopShiftClickListener2(OurShopShiftActivtiy ourShopShiftActivtiy) {
    this.activity = ourShopShiftActivtiy;
  }

  public static android.view.View.OnClickListener create(OurShopShiftActivtiy ourShopShiftActivtiy) {
    return new OurShopShiftClickListener2(ourShopShiftActivtiy);
  }

  @Override
  public void onClick(View view) {
    OurShopShiftActivtiy.onTenthClick(this.activity, view);
  }
}
