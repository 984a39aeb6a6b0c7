package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.PromptDialog;

/**
 * Every confirm goes to the single confirmAction method, with the dialog captured in create passed
 * back as its argument.
 */
final class OverTimeDetailCallbackHandler2500 implements PromptDialog.OnPromptConfirmListener {
  private final OverTimeDetailActivity activity;

  private final PromptDialog data;

  private OverTimeDetailCallbackHandler2500(OverTimeDetailActivity activity, PromptDialog data) {
    this.activity = activity;
    this.data = data;
  }

  public static PromptDialog.OnPromptConfirmListener create(OverTimeDetailActivity activity,
      PromptDialog data) {
    return new OverTimeDetailCallbackHandler2500 (activity, data);
  }

  @Override
  public void onConfirm() {
    activity.confirmAction(data);
  }
}
