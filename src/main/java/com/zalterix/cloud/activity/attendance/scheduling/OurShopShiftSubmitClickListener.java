/*
 * Hands each click, with the bound OurShopShiftActivtiy, to the static onSubmitClick; no
 * validation or mode check happens in this class.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Checks and submits the form of the current mode.
 */
final class OurShopShiftSubmitClickListener implements android.view.View.OnClickListener {

  private final OurShopShiftActivtiy activity;

  private OurShopShiftSubmitClickListener(OurShopShiftActivtiy ourShopShiftActivtiy) {
    this.activity = ourShopShiftActivtiy;
  }

  public static android.view.View.OnClickListener create(OurShopShiftActivtiy ourShopShiftActivtiy) {
    return new OurShopShiftSubmitClickListener(ourShopShiftActivtiy);
  }

  @Override
  public void onClick(View view) {
    // Each tap triggers its own call, and this class does not filter repeated taps.
    OurShopShiftActivtiy.onSubmitClick(this.activity, view);
  }
}
