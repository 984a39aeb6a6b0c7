package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards every click to ApprovalListActivity.onRetryClick with the tapped view, keeping the
 * activity referenced.
 */
final class ApprovalListClickListener implements View.OnClickListener {
  private final ApprovalListActivity activity;

  private ApprovalListClickListener(ApprovalListActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ApprovalListActivity activity) {
    return new ApprovalListClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    ApprovalListActivity.onRetryClick(activity, view);
  }
}
