package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards every click to WorkersDataApprovalActivity.handleRejectClick with the tapped view, keeping
 * the activity referenced while registered.
 */
final class WorkersDataApprovalClickListenerOne implements View.OnClickListener {
  private final WorkersDataApprovalActivity activity;

  private WorkersDataApprovalClickListenerOne(WorkersDataApprovalActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(WorkersDataApprovalActivity activity) {
    return new WorkersDataApprovalClickListenerOne(activity);
  }

  @Override
  public void onClick(View view) {
    WorkersDataApprovalActivity.handleRejectClick(activity, view);
  }
}
