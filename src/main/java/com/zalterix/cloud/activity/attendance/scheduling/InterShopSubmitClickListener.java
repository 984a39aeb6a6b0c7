/*
 * Click handler that forwards every click, with its view and the activity captured in create, to
 * the static InterShopShiftActivity.onSubmitClick.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class InterShopSubmitClickListener implements View.OnClickListener {
  private final InterShopShiftActivity activity;

  private InterShopSubmitClickListener(InterShopShiftActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InterShopShiftActivity activity) {
    return new InterShopSubmitClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    InterShopShiftActivity.onSubmitClick(this.activity, view);
  }
}
