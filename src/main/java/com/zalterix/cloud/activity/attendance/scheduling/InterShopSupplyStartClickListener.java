package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Click handler for the supply start field. Every click is forwarded with its view to
 * InterShopShiftActivity.onSupplyStartClick.
 */
final class InterShopSupplyStartClickListener implements View.OnClickListener {
  private final InterShopShiftActivity activity;

  private InterShopSupplyStartClickListener(InterShopShiftActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InterShopShiftActivity activity) {
    return new InterShopSupplyStartClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    InterShopShiftActivity.onSupplyStartClick(this.activity, view);
  }
}
