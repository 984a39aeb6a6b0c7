package com.zalterix.cloud.activity.attendance.approval;

import android.view.View;

/**
 * Forwards every click to WorkersDataApprovalActivity.handlePassClick with the tapped view, keeping
 * the activity referenced while registered.
 */
final class WorkersDataApprovalClickListenerTwo implements View.OnClickListener {
  private final WorkersDataApprovalActivity activity;

  private WorkersDataApprovalClickListenerTwo(WorkersDataApprovalActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(WorkersDataApprovalActivity activity) {
    return new WorkersDataApprovalClickListenerTwo(activity);
  }

  @Override
  public void onClick(View view) {
    WorkersDataApprovalActivity.handlePassClick(activity, view);
  }
}
