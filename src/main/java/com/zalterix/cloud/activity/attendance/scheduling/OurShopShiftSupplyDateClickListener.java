/*
 * Hands each click, with the OurShopShiftActivtiy bound at creation, to the static
 * onSupplyDateClick and returns nothing of its own.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Opens the calendar to pick the supply date.
 */
final class OurShopShiftSupplyDateClickListener implements android.view.View.OnClickListener {

  /**
   * Never reassigned after construction, so all clicks on this listener reach one activity.
   */
  private final OurShopShiftActivtiy activity;

  private OurShopShiftSupplyDateClickListener(OurShopShiftActivtiy ourShopShiftActivtiy) {
    this.activity = ourShopShiftActivtiy;
  }

  public static android.view.View.OnClickListener create(OurShopShiftActivtiy ourShopShiftActivtiy) {
    return new OurShopShiftSupplyDateClickListener(ourShopShiftActivtiy);
  }

  @Override
  public void onClick(View view) {
    OurShopShiftActivtiy.onSupplyDateClick(this.activity, view);
  }
}
