/*
 * Joins a reject-reason dialog to the worker-data approval screen. Both the activity and the
 * dialog are captured once, and each reason the user submits goes to the static handleReasonSubmit
 * along with them.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.RejectReasonDialog;

final class WorkersDataApprovalTextListener implements RejectReasonDialog.ReasonSubmitListener {
  private final WorkersDataApprovalActivity activity;

  /**
   * Stored so that the handler can tell which dialog instance the submitted text came from.
   */
  private final RejectReasonDialog dialog;

  private WorkersDataApprovalTextListener(WorkersDataApprovalActivity activity,
      RejectReasonDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public static RejectReasonDialog.ReasonSubmitListener create(WorkersDataApprovalActivity activity,
      RejectReasonDialog dialog) {
    return new WorkersDataApprovalTextListener(activity, dialog);
  }

  @Override
  public void onReasonSubmit(String text) {
    // The text is passed along as received, with no null or empty check in this listener.
    WorkersDataApprovalActivity.handleReasonSubmit(activity, dialog, text);
  }
}
