package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.PromptDialog;

/**
 * Calls cancelConfirm with the dialog captured in create, not with whichever dialog triggered
 * onConfirm.
 */
final class ShiftDetailCallbackHandler2700 implements PromptDialog.OnPromptConfirmListener {
  private final ShiftDetailActivity activity;

  private final PromptDialog data;

  private ShiftDetailCallbackHandler2700(ShiftDetailActivity activity, PromptDialog data) {
    this.activity = activity;
    this.data = data;
  }

  public static PromptDialog.OnPromptConfirmListener create(ShiftDetailActivity activity,
      PromptDialog data) {
    return new ShiftDetailCallbackHandler2700 (activity, data);
  }

  @Override
  public void onConfirm() {
    activity.cancelConfirm(data);
  }
}
