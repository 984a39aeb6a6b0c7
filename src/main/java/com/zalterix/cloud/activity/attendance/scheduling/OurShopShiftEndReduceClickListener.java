/*
 * Each click calls the static onEndReduceClick with the OurShopShiftActivtiy fixed at creation and
 * the clicked view; this class keeps no time state.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Moves the adjusted end time earlier by 30 minutes.
 */
final class OurShopShiftEndReduceClickListener implements android.view.View.OnClickListener {

  private final OurShopShiftActivtiy activity;

  private OurShopShiftEndReduceClickListener(OurShopShiftActivtiy ourShopShiftActivtiy) {
    this.activity = ourShopShiftActivtiy;
  }

  public static android.view.View.OnClickListener create(OurShopShiftActivtiy ourShopShiftActivtiy) {
    return new OurShopShiftEndReduceClickListener(ourShopShiftActivtiy);
  }

  @Override
  public void onClick(View view) {
    // Runs once per delivered click; nothing here debounces or limits it.
    OurShopShiftActivtiy.onEndReduceClick(this.activity, view);
  }
}
