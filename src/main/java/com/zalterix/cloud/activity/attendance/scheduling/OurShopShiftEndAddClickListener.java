/*
 * Each click calls the static onEndAddClick with the activity fixed at creation and the clicked
 * view; no time value is touched here.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Moves the adjusted end time later by 30 minutes.
 */
final class OurShopShiftEndAddClickListener implements android.view.View.OnClickListener {

  private final OurShopShiftActivtiy activity;

  private OurShopShiftEndAddClickListener(OurShopShiftActivtiy ourShopShiftActivtiy) {
    this.activity = ourShopShiftActivtiy;
  }

  public static android.view.View.OnClickListener create(OurShopShiftActivtiy ourShopShiftActivtiy) {
    return new OurShopShiftEndAddClickListener(ourShopShiftActivtiy);
  }

  @Override
  public void onClick(View view) {
    // Runs once per click event, with no debounce in this class.
    OurShopShiftActivtiy.onEndAddClick(this.activity, view);
  }
}
