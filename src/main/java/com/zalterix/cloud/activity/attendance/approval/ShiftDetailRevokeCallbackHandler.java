package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.PromptDialog;

/**
 * Confirming calls revokeConfirm with the dialog given to create. Activity and dialog are both
 * fixed once the listener exists.
 */
final class ShiftDetailCallbackHandler2600 implements PromptDialog.OnPromptConfirmListener {
  private final ShiftDetailActivity activity;

  private final PromptDialog data;

  private ShiftDetailCallbackHandler2600(ShiftDetailActivity activity, PromptDialog data) {
    this.activity = activity;
    this.data = data;
  }

  public static PromptDialog.OnPromptConfirmListener create(ShiftDetailActivity activity,
      PromptDialog data) {
    return new ShiftDetailCallbackHandler2600 (activity, data);
  }

  @Override
  public void onConfirm() {
    activity.revokeConfirm(data);
  }
}
