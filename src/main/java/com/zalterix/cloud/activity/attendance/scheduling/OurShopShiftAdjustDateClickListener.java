/*
 * Forwards each click, with the OurShopShiftActivtiy bound at creation, to the static
 * onAdjustDateClick.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Opens the calendar to pick the adjust date.
 */
final class OurShopShiftAdjustDateClickListener implements android.view.View.OnClickListener {

  private final OurShopShiftActivtiy activity;

  private OurShopShiftAdjustDateClickListener(OurShopShiftActivtiy ourShopShiftActivtiy) {
    this.activity = ourShopShiftActivtiy;
  }

  public static android.view.View.OnClickListener create(OurShopShiftActivtiy ourShopShiftActivtiy) {
    return new OurShopShiftAdjustDateClickListener(ourShopShiftActivtiy);
  }

  @Override
  public void onClick(View view) {
    // The handler is static, so the bound activity is passed explicitly; no checks happen here
    // first.
    OurShopShiftActivtiy.onAdjustDateClick(this.activity, view);
  }
}
