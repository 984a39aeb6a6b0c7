/*
 * Relays a reason submitted in a RejectReasonDialog to
 * ChangeMobileDetailActivity.handleReasonSubmit, passing both the activity and the dialog that
 * create paired it with.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.RejectReasonDialog;

final class ChangeMobileDialogCallback implements RejectReasonDialog.ReasonSubmitListener {
  private final ChangeMobileDetailActivity activity;
private final RejectReasonDialog dialog;

  private ChangeMobileDialogCallback(ChangeMobileDetailActivity activity, RejectReasonDialog dialog) {
    this.activity = activity;
this.dialog = dialog;
  }

  /**
   * Pairing the dialog here lets the handler act on the exact dialog that produced the reason,
   * without the activity having to store it.
   */
  public static RejectReasonDialog.ReasonSubmitListener create(ChangeMobileDetailActivity activity, RejectReasonDialog dialog) {
    return new ChangeMobileDialogCallback(activity,dialog);
  }

  @Override
  public void onReasonSubmit(String reason) {
    ChangeMobileDetailActivity.handleReasonSubmit(activity,dialog, reason);
  }
}
