package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.PromptDialog;

/**
 * Confirm listener calling onRemindersConfirm. Like the other dialog handlers, it keeps both the activity
 * and the dialog reachable.
 */
final class LeaveDetailRemindersDialogHandler implements PromptDialog.OnPromptConfirmListener {
  private final LeaveDetailActivtiy activity;

  private final PromptDialog source;

  private LeaveDetailRemindersDialogHandler(LeaveDetailActivtiy activity, PromptDialog source) {
    this.activity = activity;
    this.source = source;
  }

  public static PromptDialog.OnPromptConfirmListener create(LeaveDetailActivtiy activity,
      PromptDialog source) {
    return new LeaveDetailRemindersDialogHandler(activity, source);
  }

  @Override
  public void onConfirm() {
    LeaveDetailActivtiy.onRemindersConfirm(activity, source);
  }
}
