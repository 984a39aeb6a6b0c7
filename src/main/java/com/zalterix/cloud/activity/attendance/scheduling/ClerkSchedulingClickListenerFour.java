package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class ClerkSchedulingClickListenerFour implements View.OnClickListener {
  private final ClerkSchedulingResultActivity activity;

  private ClerkSchedulingClickListenerFour(ClerkSchedulingResultActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ClerkSchedulingResultActivity activity) {
    return new ClerkSchedulingClickListenerFour(activity);
  }

  @Override
  public void onClick(View view) {
    // Holds the activity strongly, keeping it reachable while a view retains this listener.
    ClerkSchedulingResultActivity.onClerkSchedulingClickFour(this.activity, view);
  }
}
