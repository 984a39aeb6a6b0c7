/*
 * Relays the confirm action of a ConfirmDialog to DecreaseDetailActivity.handleConfirm, handing
 * over both the activity and the dialog paired by create, so the handler works on the dialog that
 * was confirmed.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;

final class DecreaseDetailConfirmCallback implements ConfirmDialog.OnConfirmListener {
  private final DecreaseDetailActivity activity;
private final ConfirmDialog dialog;
  private DecreaseDetailConfirmCallback(DecreaseDetailActivity activity, ConfirmDialog dialog) {
    this.activity = activity;
this.dialog = dialog;
  }

  public static ConfirmDialog.OnConfirmListener create(DecreaseDetailActivity activity,ConfirmDialog dialog) {
    return new DecreaseDetailConfirmCallback(activity,dialog);
  }

  @Override
  public void onConfirm() {
    DecreaseDetailActivity.handleConfirm(activity,dialog);
  }
}
