package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.PromptDialog;

/**
 * Calls cancelConfirm with the dialog given to create, not whichever dialog fired onConfirm. The
 * activity and dialog never change after construction.
 */
final class SpontaneousShiftDetailCallbackHandler2300 implements PromptDialog.OnPromptConfirmListener {
  private final SpontaneousShiftDetailActivity activity;

  private final PromptDialog data;

  private SpontaneousShiftDetailCallbackHandler2300(SpontaneousShiftDetailActivity activity,
      PromptDialog data) {
    this.activity = activity;
    this.data = data;
  }

  public static PromptDialog.OnPromptConfirmListener create(SpontaneousShiftDetailActivity activity,
      PromptDialog data) {
    return new SpontaneousShiftDetailCallbackHandler2300 (activity, data);
  }

  @Override
  public void onConfirm() {
    activity.cancelConfirm(data);
  }
}
