package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.PromptDialog;

/**
 * Confirm listener calling onAuditConfirm. The dialog field is final, so it always names the dialog
 * given to create.
 */
final class LeaveDetailAuditDialogHandler implements PromptDialog.OnPromptConfirmListener {
  private final LeaveDetailActivtiy activity;

  private final PromptDialog source;

  private LeaveDetailAuditDialogHandler(LeaveDetailActivtiy activity, PromptDialog source) {
    this.activity = activity;
    this.source = source;
  }

  public static PromptDialog.OnPromptConfirmListener create(LeaveDetailActivtiy activity,
      PromptDialog source) {
    return new LeaveDetailAuditDialogHandler(activity, source);
  }

  @Override
  public void onConfirm() {
    LeaveDetailActivtiy.onAuditConfirm(activity, source);
  }
}
