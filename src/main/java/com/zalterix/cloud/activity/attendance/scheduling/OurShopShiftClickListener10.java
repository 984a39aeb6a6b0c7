package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Listener 10 calls onSixthClick. Class numbers and handler names are independent, so match
 * listeners to views by handler.
 */
final class OurShopShiftClickListener10 implements android.view.View.OnClickListener {

  private final OurShopShiftActivtiy activity;

  private OurShopShiftClickListener10(OurShopShiftActivtiy ourShopShiftActivtiy) {
    this.activity = ourShopShiftActivtiy;
  }

  public static android.view.View.OnClickListener create(OurShopShiftActivtiy ourShopShiftActivtiy) {
    return new OurShopShiftClickListener10(ourShopShiftActivtiy);
  }

  @Override
  public void onClick(View view) {
    OurShopShiftActivtiy.onSixthClick(this.activity, view);
  }
}
