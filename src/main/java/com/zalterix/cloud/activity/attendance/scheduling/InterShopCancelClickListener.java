package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Click handler for cancelling. Every click is forwarded with its view to
 * InterShopShiftActivity.onCancelClick.
 */
final class InterShopCancelClickListener implements View.OnClickListener {
  private final InterShopShiftActivity activity;

  private InterShopCancelClickListener(InterShopShiftActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InterShopShiftActivity activity) {
    return new InterShopCancelClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    InterShopShiftActivity.onCancelClick(this.activity, view);
  }
}
