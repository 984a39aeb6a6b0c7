package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Click handler for the scheduling screen. Every click is forwarded with its view to
 * NSchedulingActivity.onSchedulingClick.
 */
final class NSchedulingClickListener implements View.OnClickListener {
  private final NSchedulingActivity activity;

  private NSchedulingClickListener(NSchedulingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NSchedulingActivity activity) {
    return new NSchedulingClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    NSchedulingActivity.onSchedulingClick(this.activity, view);
  }
}
