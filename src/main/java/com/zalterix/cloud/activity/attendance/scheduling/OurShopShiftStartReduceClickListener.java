/*
 * Routes every click to the static onStartReduceClick, supplying the OurShopShiftActivtiy stored
 * at creation together with the clicked view.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Moves the adjusted start time earlier by 30 minutes.
 */
final class OurShopShiftStartReduceClickListener implements android.view.View.OnClickListener {

  /**
   * Final reference set once, which keeps that activity reachable for as long as the listener
   * lives.
   */
  private final OurShopShiftActivtiy activity;

  private OurShopShiftStartReduceClickListener(OurShopShiftActivtiy ourShopShiftActivtiy) {
    this.activity = ourShopShiftActivtiy;
  }

  public static android.view.View.OnClickListener create(OurShopShiftActivtiy ourShopShiftActivtiy) {
    return new OurShopShiftStartReduceClickListener(ourShopShiftActivtiy);
  }

  @Override
  public void onClick(View view) {
    OurShopShiftActivtiy.onStartReduceClick(this.activity, view);
  }
}
