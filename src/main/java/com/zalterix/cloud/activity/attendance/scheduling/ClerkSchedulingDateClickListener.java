/*
 * Passes date clicks to ClerkSchedulingResultActivity.onDateClick for the activity captured by
 * create, and the listener keeps no state beyond that reference.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class ClerkSchedulingDateClickListener implements View.OnClickListener {
  /**
   * Final and set once, so a listener always targets the activity it was created for.
   */
  private final ClerkSchedulingResultActivity activity;

  private ClerkSchedulingDateClickListener(ClerkSchedulingResultActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ClerkSchedulingResultActivity activity) {
    return new ClerkSchedulingDateClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // No view-id branching happens here; the clicked view reaches onDateClick unchanged, null
    // included.
    ClerkSchedulingResultActivity.onDateClick(this.activity, view);
  }
}
