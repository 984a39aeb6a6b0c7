package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.PromptDialog;

/**
 * On confirm, hands access$2500 the activity and the PromptDialog that was passed to create. Both
 * are set once at creation.
 */
final class ForgetPunchCardDetailDialogHandler implements PromptDialog.OnPromptConfirmListener {
  private final ForgetPunchCardDetailActivity activity;

  private final PromptDialog source;

  private ForgetPunchCardDetailDialogHandler(ForgetPunchCardDetailActivity activity,
      PromptDialog source) {
    this.activity = activity;
    this.source = source;
  }

  public static PromptDialog.OnPromptConfirmListener create(ForgetPunchCardDetailActivity activity,
      PromptDialog source) {
    return new ForgetPunchCardDetailDialogHandler(activity, source);
  }

  @Override
  public void onConfirm() {
    ForgetPunchCardDetailActivity.access$2500(activity, source);
  }
}
