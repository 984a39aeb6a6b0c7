package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Click handler for the scheduling screen. Every click is forwarded with its view to
 * NSchedulingActivity.onSureViewClick.
 */
final class NSchedulingSureClickListener implements View.OnClickListener {
  private final NSchedulingActivity activity;

  private NSchedulingSureClickListener(NSchedulingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NSchedulingActivity activity) {
    return new NSchedulingSureClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    NSchedulingActivity.onSureViewClick(this.activity, view);
  }
}
