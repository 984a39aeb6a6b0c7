package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards every click to ApprovalListActivity.access$2400 with the tapped view, keeping the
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
    ApprovalListActivity.access$2400(activity, view);
  }
}
