package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Click handler for the seconded clerk field. Every click is forwarded with its view to
 * InterShopShiftActivity.onSecondedClerkClick.
 */
final class InterShopSecondedClerkClickListener implements View.OnClickListener {
  private final InterShopShiftActivity activity;

  private InterShopSecondedClerkClickListener(InterShopShiftActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InterShopShiftActivity activity) {
    return new InterShopSecondedClerkClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    InterShopShiftActivity.onSecondedClerkClick(this.activity, view);
  }
}
