package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to onRemindClick. It holds the activity strongly for as long as a view keeps this
 * listener.
 */
final class OurShopShiftDetailClickHandler implements View.OnClickListener {
  private final OurShopShiftDetailActivity activity;

  private OurShopShiftDetailClickHandler(OurShopShiftDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OurShopShiftDetailActivity activity) {
    return new OurShopShiftDetailClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    OurShopShiftDetailActivity.onRemindClick(activity, view);
  }
}
