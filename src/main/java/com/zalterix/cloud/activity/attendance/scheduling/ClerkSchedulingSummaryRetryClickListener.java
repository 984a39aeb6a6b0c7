/*
 * Like the plain retry listener in this package, but clicks go to onSummaryRetryClick, so the two
 * retry actions stay separate handlers on the same activity class.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class ClerkSchedulingSummaryRetryClickListener implements View.OnClickListener {
  private final ClerkSchedulingResultActivity activity;

  private ClerkSchedulingSummaryRetryClickListener(ClerkSchedulingResultActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ClerkSchedulingResultActivity activity) {
    return new ClerkSchedulingSummaryRetryClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // The view is passed on unchanged, null included.
    ClerkSchedulingResultActivity.onSummaryRetryClick(this.activity, view);
  }
}
