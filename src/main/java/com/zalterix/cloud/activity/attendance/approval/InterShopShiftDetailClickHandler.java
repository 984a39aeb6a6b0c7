package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards clicks to onRemindClick. The activity reference is final, so it stays the same for the
 * listener's lifetime.
 */
final class InterShopShiftDetailClickHandler implements View.OnClickListener {
  private final InterShopShiftDetailActivity activity;

  private InterShopShiftDetailClickHandler(InterShopShiftDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InterShopShiftDetailActivity activity) {
    return new InterShopShiftDetailClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    InterShopShiftDetailActivity.onRemindClick(activity, view);
  }
}
