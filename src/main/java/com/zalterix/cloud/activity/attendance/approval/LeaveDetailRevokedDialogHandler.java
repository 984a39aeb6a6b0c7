package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.PromptDialog;

/**
 * Confirm listener calling onRevokedConfirm with its originating dialog. Confirming passes no data
 * besides that dialog.
 */
final class LeaveDetailDialogHandler3 implements PromptDialog.OnPromptConfirmListener {
  private final LeaveDetailActivtiy activity;

  private final PromptDialog source;

  private LeaveDetailDialogHandler3(LeaveDetailActivtiy activity, PromptDialog source) {
    this.activity = activity;
    this.source = source;
  }

  public static PromptDialog.OnPromptConfirmListener create(LeaveDetailActivtiy activity,
      PromptDialog source) {
    return new LeaveDetailDialogHandler3(activity, source);
  }

  @Override
  public void onConfirm() {
    LeaveDetailActivtiy.onRevokedConfirm(activity, source);
  }
}
