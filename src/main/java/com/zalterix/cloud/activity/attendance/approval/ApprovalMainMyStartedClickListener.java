package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards every click to ApprovalMainActivity.onMyStartedClick with the tapped view, keeping the
 * activity referenced.
 */
final class ApprovalMainClickListenerTwo implements View.OnClickListener {
  private final ApprovalMainActivity activity;

  private ApprovalMainClickListenerTwo(ApprovalMainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ApprovalMainActivity activity) {
    return new ApprovalMainClickListenerTwo(activity);
  }

  @Override
  public void onClick(View view) {
    ApprovalMainActivity.onMyStartedClick(activity, view);
  }
}
