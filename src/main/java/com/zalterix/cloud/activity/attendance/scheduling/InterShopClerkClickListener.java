package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Click handler for the clerk field. Every click is forwarded with its view to
 * InterShopShiftActivity.onClerkClick.
 */
final class InterShopClerkClickListener implements View.OnClickListener {
  private final InterShopShiftActivity activity;

  private InterShopClerkClickListener(InterShopShiftActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InterShopShiftActivity activity) {
    return new InterShopClerkClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    InterShopShiftActivity.onClerkClick(this.activity, view);
  }
}
