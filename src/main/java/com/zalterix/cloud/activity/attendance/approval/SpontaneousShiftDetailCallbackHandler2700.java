package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.PromptDialog;

/**
 * Confirming calls revokeConfirm with the dialog captured in create. Both references are final, so
 * a listener always reports the same dialog.
 */
final class SpontaneousShiftDetailCallbackHandler2700 implements PromptDialog.OnPromptConfirmListener {
  private final SpontaneousShiftDetailActivity activity;

  private final PromptDialog data;

  private SpontaneousShiftDetailCallbackHandler2700(SpontaneousShiftDetailActivity activity,
      PromptDialog data) {
    this.activity = activity;
    this.data = data;
  }

  public static PromptDialog.OnPromptConfirmListener create(SpontaneousShiftDetailActivity activity,
      PromptDialog data) {
    return new SpontaneousShiftDetailCallbackHandler2700 (activity, data);
  }

  @Override
  public void onConfirm() {
    activity.revokeConfirm(data);
  }
}
