package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.PromptDialog;

/**
 * Confirm listener calling onAuditConfirm. The dialog field is final, so it always names the dialog
 * given to create.
 */
final class LeaveDetailDialogHandler2 implements PromptDialog.OnPromptConfirmListener {
  private final LeaveDetailActivtiy activity;

  private final PromptDialog source;

  private LeaveDetailDialogHandler2(LeaveDetailActivtiy activity, PromptDialog source) {
    this.activity = activity;
    this.source = source;
  }

  public static PromptDialog.OnPromptConfirmListener create(LeaveDetailActivtiy activity,
      PromptDialog source) {
    return new LeaveDetailDialogHandler2(activity, source);
  }

  @Override
  public void onConfirm() {
    LeaveDetailActivtiy.onAuditConfirm(activity, source);
  }
}
