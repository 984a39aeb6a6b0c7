package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.PromptDialog;

/**
 * Confirm callback forwarding to onStatusCodeConfirm with the PromptDialog that was captured when this
 * listener was built.
 */
final class LeaveDetailDialogHandler implements PromptDialog.OnPromptConfirmListener {
  private final LeaveDetailActivtiy activity;

  private final PromptDialog source;

  private LeaveDetailDialogHandler(LeaveDetailActivtiy activity, PromptDialog source) {
    this.activity = activity;
    this.source = source;
  }

  public static PromptDialog.OnPromptConfirmListener create(LeaveDetailActivtiy activity,
      PromptDialog source) {
    return new LeaveDetailDialogHandler(activity, source);
  }

  @Override
  public void onConfirm() {
    LeaveDetailActivtiy.onStatusCodeConfirm(activity, source);
  }
}
