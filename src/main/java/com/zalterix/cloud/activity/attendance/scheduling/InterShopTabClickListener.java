package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Click handler for the tabs. Every click is forwarded with its view to
 * InterShopShiftActivity.onTabClick.
 */
final class InterShopTabClickListener implements View.OnClickListener {
  private final InterShopShiftActivity activity;

  private InterShopTabClickListener(InterShopShiftActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InterShopShiftActivity activity) {
    return new InterShopTabClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    InterShopShiftActivity.onTabClick(this.activity, view);
  }
}
