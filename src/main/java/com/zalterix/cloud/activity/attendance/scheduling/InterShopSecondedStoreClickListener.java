package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Click handler for the seconded store field. Every click is forwarded with its view to
 * InterShopShiftActivity.onSecondedStoreClick.
 */
final class InterShopSecondedStoreClickListener implements View.OnClickListener {
  private final InterShopShiftActivity activity;

  private InterShopSecondedStoreClickListener(InterShopShiftActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InterShopShiftActivity activity) {
    return new InterShopSecondedStoreClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    InterShopShiftActivity.onSecondedStoreClick(this.activity, view);
  }
}
