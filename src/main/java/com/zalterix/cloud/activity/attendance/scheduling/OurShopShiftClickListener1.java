package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Sends clicks to onViewClick. Each numbered sibling calls a different handler, so keep this
 * mapping when rewiring views.
 */
final class OurShopShiftClickListener1 implements android.view.View.OnClickListener {

  private final OurShopShiftActivtiy activity;

  private OurShopShiftClickListener1(OurShopShiftActivtiy ourShopShiftActivtiy) {
    this.activity = ourShopShiftActivtiy;
  }

  public static android.view.View.OnClickListener create(OurShopShiftActivtiy ourShopShiftActivtiy) {
    return new OurShopShiftClickListener1(ourShopShiftActivtiy);
  }

  @Override
  public void onClick(View view) {
    OurShopShiftActivtiy.onViewClick(this.activity, view);
  }
}
