package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.PromptDialog;

/**
 * On confirm this calls cancelDialog, not cancelConfirm, passing back the dialog captured when the
 * listener was created.
 */
final class SpontaneousShiftDetailCallbackHandler2400 implements PromptDialog.OnPromptConfirmListener {
  private final SpontaneousShiftDetailActivity activity;

  private final PromptDialog data;

  private SpontaneousShiftDetailCallbackHandler2400(SpontaneousShiftDetailActivity activity,
      PromptDialog data) {
    this.activity = activity;
    this.data = data;
  }

  public static PromptDialog.OnPromptConfirmListener create(SpontaneousShiftDetailActivity activity,
      PromptDialog data) {
    return new SpontaneousShiftDetailCallbackHandler2400 (activity, data);
  }

  @Override
  public void onConfirm() {
    activity.cancelDialog(data);
  }
}
