package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class ClerkSchedulingClickListenerThree implements View.OnClickListener {
  private final ClerkSchedulingResultActivity activity;

  private ClerkSchedulingClickListenerThree(ClerkSchedulingResultActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ClerkSchedulingResultActivity activity) {
    return new ClerkSchedulingClickListenerThree(activity);
  }

  @Override
  public void onClick(View view) {
    // No view-id branching happens here; the clicked view reaches onClerkSchedulingClickThree unchanged, null
    // included.
    ClerkSchedulingResultActivity.onClerkSchedulingClickThree(this.activity, view);
  }
}
