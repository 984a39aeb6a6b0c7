/*
 * Calls an instance method without arguments, so the clicked view is discarded and each click has
 * the same effect.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Routes every click to DecreaseDetailActivity.onRevokedClick for the activity given to create.
 */
final class DecreaseDetailRevokedClickListener implements View.OnClickListener {
  /**
   * Set once and final, so the target activity never changes.
   */
  private final DecreaseDetailActivity activity;

  private DecreaseDetailRevokedClickListener(DecreaseDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(DecreaseDetailActivity activity) {
    return new DecreaseDetailRevokedClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity.onRevokedClick();
  }
}
