/*
 * Relays the reason entered in a RejectReasonDialog to the activity's reasonSubmit, paired with
 * the dialog that was given to create.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.RejectReasonDialog;

final class ResignationAppDetailRejectReasonCallbackHandler implements RejectReasonDialog.ReasonSubmitListener {
  private final ResignationAppDetailActivity activity;

  /**
   * This is the dialog the listener was built for. It reaches reasonSubmit as the first argument,
   * so a listener should not be shared across dialogs.
   */
  private final RejectReasonDialog data;

  private ResignationAppDetailRejectReasonCallbackHandler(ResignationAppDetailActivity activity,
      RejectReasonDialog data) {
    this.activity = activity;
    this.data = data;
  }

  public static RejectReasonDialog.ReasonSubmitListener create(ResignationAppDetailActivity activity,
      RejectReasonDialog data) {
    return new ResignationAppDetailRejectReasonCallbackHandler (activity, data);
  }

  @Override
  public void onReasonSubmit(String reason) {
    // The reason text is passed on exactly as the dialog delivers it, with no checks here.
    activity.reasonSubmit(data, reason);
  }
}
