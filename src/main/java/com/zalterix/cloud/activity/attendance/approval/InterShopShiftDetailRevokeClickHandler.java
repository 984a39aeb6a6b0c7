package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Second click listener for this activity, sending clicks to onRevokeClick. Keep its target distinct
 * from the other click handlers'.
 */
final class InterShopShiftDetailClickHandler2 implements View.OnClickListener {
  private final InterShopShiftDetailActivity activity;

  private InterShopShiftDetailClickHandler2(InterShopShiftDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InterShopShiftDetailActivity activity) {
    return new InterShopShiftDetailClickHandler2(activity);
  }

  @Override
  public void onClick(View view) {
    InterShopShiftDetailActivity.onRevokeClick(activity, view);
  }
}
