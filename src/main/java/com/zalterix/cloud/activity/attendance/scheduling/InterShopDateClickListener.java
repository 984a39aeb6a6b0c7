/*
 * Click handler that forwards every click, with its view and the activity captured in create, to
 * the static InterShopShiftActivity.onDateClick.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class InterShopDateClickListener implements View.OnClickListener {
  private final InterShopShiftActivity activity;

  private InterShopDateClickListener(InterShopShiftActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InterShopShiftActivity activity) {
    return new InterShopDateClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    InterShopShiftActivity.onDateClick(this.activity, view);
  }
}
