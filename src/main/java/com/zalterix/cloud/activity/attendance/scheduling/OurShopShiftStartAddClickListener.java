/*
 * Routes every click to the static onStartAddClick, supplying the OurShopShiftActivtiy stored at
 * creation together with the clicked view.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Moves the adjusted start time later by 30 minutes.
 */
final class OurShopShiftStartAddClickListener implements android.view.View.OnClickListener {

  private final OurShopShiftActivtiy activity;

  private OurShopShiftStartAddClickListener(OurShopShiftActivtiy ourShopShiftActivtiy) {
    this.activity = ourShopShiftActivtiy;
  }

  /**
   * Sole factory, as the constructor is private; each call builds a new, independent listener
   * instance.
   */
  public static android.view.View.OnClickListener create(OurShopShiftActivtiy ourShopShiftActivtiy) {
    return new OurShopShiftStartAddClickListener(ourShopShiftActivtiy);
  }

  @Override
  public void onClick(View view) {
    OurShopShiftActivtiy.onStartAddClick(this.activity, view);
  }
}
