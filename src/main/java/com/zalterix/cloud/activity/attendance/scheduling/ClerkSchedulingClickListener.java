package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class ClerkSchedulingClickListener implements View.OnClickListener {
  private final ClerkSchedulingResultActivity activity;

  private ClerkSchedulingClickListener(ClerkSchedulingResultActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ClerkSchedulingResultActivity activity) {
    return new ClerkSchedulingClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // Routes clicks to onClerkSchedulingClick; the Two, Three and Four listeners call 2300, 2400 and 2500.
    ClerkSchedulingResultActivity.onClerkSchedulingClick(this.activity, view);
  }
}
