/*
 * Routes a view click to ClerkSchedulingResultActivity.onBackClick with the activity captured at
 * create, so the static handler can act on that activity.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class ClerkSchedulingBackClickListener implements View.OnClickListener {
  private final ClerkSchedulingResultActivity activity;

  private ClerkSchedulingBackClickListener(ClerkSchedulingResultActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ClerkSchedulingResultActivity activity) {
    return new ClerkSchedulingBackClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // The clicked view is passed as given.
    ClerkSchedulingResultActivity.onBackClick(this.activity, view);
  }
}
