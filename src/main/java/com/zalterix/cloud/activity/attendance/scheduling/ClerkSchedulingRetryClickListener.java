/*
 * Click listener that calls ClerkSchedulingResultActivity.onRetryClick with the activity fixed at
 * creation and the clicked view.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class ClerkSchedulingRetryClickListener implements View.OnClickListener {
  private final ClerkSchedulingResultActivity activity;

  private ClerkSchedulingRetryClickListener(ClerkSchedulingResultActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call returns a new listener that holds the activity strongly.
   */
  public static View.OnClickListener create(ClerkSchedulingResultActivity activity) {
    return new ClerkSchedulingRetryClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    ClerkSchedulingResultActivity.onRetryClick(this.activity, view);
  }
}
