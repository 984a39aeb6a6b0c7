package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards every click to ApprovalMainActivity.onMyApprovalClick with the tapped view, keeping the
 * activity referenced.
 */
final class ApprovalMainClickListenerOne implements View.OnClickListener {
  private final ApprovalMainActivity activity;

  private ApprovalMainClickListenerOne(ApprovalMainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ApprovalMainActivity activity) {
    return new ApprovalMainClickListenerOne(activity);
  }

  @Override
  public void onClick(View view) {
    ApprovalMainActivity.onMyApprovalClick(activity, view);
  }
}
