package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards every click to ApprovalMainActivity.onMyStartedClick with the tapped view, keeping the
 * activity referenced.
 */
final class ApprovalMainMyStartedClickListener implements View.OnClickListener {
  private final ApprovalMainActivity activity;

  private ApprovalMainMyStartedClickListener(ApprovalMainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ApprovalMainActivity activity) {
    return new ApprovalMainMyStartedClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    ApprovalMainActivity.onMyStartedClick(activity, view);
  }
}
