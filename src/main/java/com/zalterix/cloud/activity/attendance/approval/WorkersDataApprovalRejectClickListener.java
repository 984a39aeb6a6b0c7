package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards every click to WorkersDataApprovalActivity.handleRejectClick with the tapped view, keeping
 * the activity referenced while registered.
 */
final class WorkersDataApprovalRejectClickListener implements View.OnClickListener {
  private final WorkersDataApprovalActivity activity;

  private WorkersDataApprovalRejectClickListener(WorkersDataApprovalActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(WorkersDataApprovalActivity activity) {
    return new WorkersDataApprovalRejectClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    WorkersDataApprovalActivity.handleRejectClick(activity, view);
  }
}
