package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Click handler for searching. Every click is forwarded with its view to
 * InterShopShiftActivity.onSearchClick.
 */
final class InterShopSearchClickListener implements View.OnClickListener {
  private final InterShopShiftActivity activity;

  private InterShopSearchClickListener(InterShopShiftActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InterShopShiftActivity activity) {
    return new InterShopSearchClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    InterShopShiftActivity.onSearchClick(this.activity, view);
  }
}
