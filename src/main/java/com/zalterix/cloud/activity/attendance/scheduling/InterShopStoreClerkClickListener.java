package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Click handler for the store clerk field. Every click is forwarded with its view to
 * InterShopShiftActivity.onStoreClerkClick.
 */
final class InterShopStoreClerkClickListener implements View.OnClickListener {
  private final InterShopShiftActivity activity;

  private InterShopStoreClerkClickListener(InterShopShiftActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InterShopShiftActivity activity) {
    return new InterShopStoreClerkClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    InterShopShiftActivity.onStoreClerkClick(this.activity, view);
  }
}
