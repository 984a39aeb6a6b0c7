/*
 * Binds a reject-reason dialog to the transfer detail screen. The dialog is captured at creation
 * and paired with every submitted reason, which is then handed to the static onRejectReason on the
 * activity.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.RejectReasonDialog;

final class TransferAppDetailDialogListener implements RejectReasonDialog.ReasonSubmitListener {
  private final TransferAppDetailActivity activity;

  /**
   * Keeps the dialog that produced the reason, so the handler knows which dialog instance the text
   * came from.
   */
  private final RejectReasonDialog dialog;

  private TransferAppDetailDialogListener(TransferAppDetailActivity activity,
      RejectReasonDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public static RejectReasonDialog.ReasonSubmitListener create(TransferAppDetailActivity activity,
      RejectReasonDialog dialog) {
    return new TransferAppDetailDialogListener(activity, dialog);
  }

  @Override
  public void onReasonSubmit(String text) {
    // The submitted text passes through unchanged, and nothing is validated at this point.
    TransferAppDetailActivity.onRejectReason(activity, dialog, text);
  }
}
