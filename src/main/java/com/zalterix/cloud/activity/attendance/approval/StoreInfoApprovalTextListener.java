/*
 * Links a reject-reason dialog to the store-info approval screen. The activity and the dialog are
 * fixed when the listener is built, and each submitted reason goes to the static onRejectReason
 * together with both of them.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.RejectReasonDialog;

final class StoreInfoApprovalTextListener implements RejectReasonDialog.ReasonSubmitListener {
  private final StoreInfoApprovalActivity activity;

  /**
   * Held so that the handler receives the same dialog instance this listener was created for.
   */
  private final RejectReasonDialog dialog;

  private StoreInfoApprovalTextListener(StoreInfoApprovalActivity activity,
      RejectReasonDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public static RejectReasonDialog.ReasonSubmitListener create(StoreInfoApprovalActivity activity,
      RejectReasonDialog dialog) {
    return new StoreInfoApprovalTextListener(activity, dialog);
  }

  @Override
  public void onReasonSubmit(String text) {
    // The text is forwarded exactly as the dialog delivers it, with no null or empty check here.
    StoreInfoApprovalActivity.onRejectReason(activity, dialog, text);
  }
}
