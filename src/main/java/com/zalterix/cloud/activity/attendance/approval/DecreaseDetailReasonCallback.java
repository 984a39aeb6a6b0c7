/*
 * Relays a reason typed into a RejectReasonDialog to DecreaseDetailActivity.handleReasonSubmit,
 * together with the activity and that same dialog as paired by create.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.RejectReasonDialog;

final class DecreaseDetailReasonCallback implements RejectReasonDialog.ReasonSubmitListener {
  private final DecreaseDetailActivity activity;

  private final RejectReasonDialog dialog;
  private DecreaseDetailReasonCallback(DecreaseDetailActivity activity,RejectReasonDialog dialog) {
    this.activity = activity;
this.dialog = dialog;
  }

  /**
   * Each dialog needs its own callback, since the dialog is fixed when the callback is built.
   */
  public static RejectReasonDialog.ReasonSubmitListener create(DecreaseDetailActivity activity,RejectReasonDialog dialog) {
    return new DecreaseDetailReasonCallback(activity, dialog);
  }

  @Override
  public void onReasonSubmit(String reason) {
    DecreaseDetailActivity.handleReasonSubmit(activity, dialog,reason);
  }
}
