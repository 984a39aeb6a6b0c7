package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards every click to ApprovalMainActivity.onMyApprovalClick with the tapped view, keeping the
 * activity referenced.
 */
final class ApprovalMainMyApprovalClickListener implements View.OnClickListener {
  private final ApprovalMainActivity activity;

  private ApprovalMainMyApprovalClickListener(ApprovalMainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ApprovalMainActivity activity) {
    return new ApprovalMainMyApprovalClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    ApprovalMainActivity.onMyApprovalClick(activity, view);
  }
}
