package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Shows the peak times to pick the supply time, loading them first if needed.
 */
final class OurShopShiftSupplyTimeClickListener implements android.view.View.OnClickListener {

  private final OurShopShiftActivtiy activity;

  private OurShopShiftSupplyTimeClickListener(OurShopShiftActivtiy ourShopShiftActivtiy) {
    this.activity = ourShopShiftActivtiy;
  }

  public static android.view.View.OnClickListener create(OurShopShiftActivtiy ourShopShiftActivtiy) {
    return new OurShopShiftSupplyTimeClickListener(ourShopShiftActivtiy);
  }

  @Override
  public void onClick(View view) {
    OurShopShiftActivtiy.onSupplyTimeClick(this.activity, view);
  }
}
