/*
 * Binds a prompt dialog to the leave detail activity so that a later confirm reaches the static
 * onRevokedConfirm with both. create fixes the pair, and onConfirm only forwards it.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.PromptDialog;

/**
 * Confirm listener calling onRevokedConfirm with its originating dialog. Confirming passes no data
 * besides that dialog.
 */
final class LeaveDetailRevokedDialogHandler implements PromptDialog.OnPromptConfirmListener {
  private final LeaveDetailActivtiy activity;

  /**
   * Set once in create, so onConfirm reports this dialog even if the listener is attached
   * elsewhere.
   */
  private final PromptDialog source;

  private LeaveDetailRevokedDialogHandler(LeaveDetailActivtiy activity, PromptDialog source) {
    this.activity = activity;
    this.source = source;
  }

  public static PromptDialog.OnPromptConfirmListener create(LeaveDetailActivtiy activity,
      PromptDialog source) {
    return new LeaveDetailRevokedDialogHandler(activity, source);
  }

  @Override
  public void onConfirm() {
    // The call is static, so the activity is passed explicitly rather than used as the receiver.
    LeaveDetailActivtiy.onRevokedConfirm(activity, source);
  }
}
