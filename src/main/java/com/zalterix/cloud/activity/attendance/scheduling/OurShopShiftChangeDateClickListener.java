/*
 * Calls the static onChangeDateClick with the OurShopShiftActivtiy captured at creation and the
 * clicked view, once per click.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Opens the calendar to pick the change date.
 */
final class OurShopShiftChangeDateClickListener implements android.view.View.OnClickListener {

  private final OurShopShiftActivtiy activity;

  private OurShopShiftChangeDateClickListener(OurShopShiftActivtiy ourShopShiftActivtiy) {
    this.activity = ourShopShiftActivtiy;
  }

  /**
   * The private constructor makes this factory the sole way to build one, and it returns only the
   * View.OnClickListener type.
   */
  public static android.view.View.OnClickListener create(OurShopShiftActivtiy ourShopShiftActivtiy) {
    return new OurShopShiftChangeDateClickListener(ourShopShiftActivtiy);
  }

  @Override
  public void onClick(View view) {
    OurShopShiftActivtiy.onChangeDateClick(this.activity, view);
  }
}
