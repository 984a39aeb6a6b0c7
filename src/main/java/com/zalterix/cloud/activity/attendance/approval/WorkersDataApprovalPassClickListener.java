package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards every click to WorkersDataApprovalActivity.handlePassClick with the tapped view, keeping
 * the activity referenced while registered.
 */
final class WorkersDataApprovalPassClickListener implements View.OnClickListener {
  private final WorkersDataApprovalActivity activity;

  private WorkersDataApprovalPassClickListener(WorkersDataApprovalActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(WorkersDataApprovalActivity activity) {
    return new WorkersDataApprovalPassClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    WorkersDataApprovalActivity.handlePassClick(activity, view);
  }
}
