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
    // No view-id branching happens here; the clicked view reaches access$2400 unchanged, null
    // included.
    ClerkSchedulingResultActivity.access$2400(this.activity, view);
  }
}
