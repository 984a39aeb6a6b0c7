package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.PromptDialog;

/**
 * Calls DecreaseDetailActivity.handleConfirm on confirm, passing the dialog that was confirmed so
 * the handler can act on it.
 */
final class DecreaseDetailConfirmCallback implements PromptDialog.OnPromptConfirmListener {
  private final DecreaseDetailActivity activity;
private final PromptDialog dialog;
  private DecreaseDetailConfirmCallback(DecreaseDetailActivity activity, PromptDialog dialog) {
    this.activity = activity;
this.dialog = dialog;
  }

  public static PromptDialog.OnPromptConfirmListener create(DecreaseDetailActivity activity,PromptDialog dialog) {
    return new DecreaseDetailConfirmCallback(activity,dialog);
  }

  @Override
  public void onConfirm() {
    DecreaseDetailActivity.handleConfirm(activity,dialog);
  }
}
