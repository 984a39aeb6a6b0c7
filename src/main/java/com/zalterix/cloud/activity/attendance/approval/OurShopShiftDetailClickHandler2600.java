package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Sends each click to the activity's revokeClick with the clicked view. It holds the activity
 * while the view keeps this listener.
 */
final class OurShopShiftDetailClickHandler2600 implements View.OnClickListener {
  private final OurShopShiftDetailActivity activity;

  private OurShopShiftDetailClickHandler2600(OurShopShiftDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OurShopShiftDetailActivity activity) {
    return new OurShopShiftDetailClickHandler2600 (activity);
  }

  @Override
  public void onClick(View view) {
    activity.revokeClick(view);
  }
}
