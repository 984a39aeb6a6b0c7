package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards every click to ApprovalMainActivity.onCopyMeClick with the tapped view, keeping the
 * activity referenced.
 */
final class ApprovalMainCopyMeClickListener implements View.OnClickListener {
  private final ApprovalMainActivity activity;

  private ApprovalMainCopyMeClickListener(ApprovalMainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ApprovalMainActivity activity) {
    return new ApprovalMainCopyMeClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    ApprovalMainActivity.onCopyMeClick(activity, view);
  }
}
