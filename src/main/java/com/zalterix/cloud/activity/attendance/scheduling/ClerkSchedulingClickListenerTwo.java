package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class ClerkSchedulingClickListenerTwo implements View.OnClickListener {
  private final ClerkSchedulingResultActivity activity;

  private ClerkSchedulingClickListenerTwo(ClerkSchedulingResultActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ClerkSchedulingResultActivity activity) {
    return new ClerkSchedulingClickListenerTwo(activity);
  }

  @Override
  public void onClick(View view) {
    // Bound to onClerkSchedulingClickTwo; swapping it with a sibling listener sends clicks to a different
    // handler.
    ClerkSchedulingResultActivity.onClerkSchedulingClickTwo(this.activity, view);
  }
}
