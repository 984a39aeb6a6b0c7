/*
 * Hands the reason from a RejectReasonDialog to the activity's reasonSubmit, along with the dialog
 * bound when the listener was made.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.RejectReasonDialog;

final class SecondedInfoRejectReasonCallbackHandler implements RejectReasonDialog.ReasonSubmitListener {
  private final SecondedInfoActivity activity;

  /**
   * This is kept so that the activity receives the originating dialog, since onReasonSubmit
   * supplies only the text.
   */
  private final RejectReasonDialog data;

  private SecondedInfoRejectReasonCallbackHandler(SecondedInfoActivity activity,
      RejectReasonDialog data) {
    this.activity = activity;
    this.data = data;
  }

  public static RejectReasonDialog.ReasonSubmitListener create(SecondedInfoActivity activity,
      RejectReasonDialog data) {
    return new SecondedInfoRejectReasonCallbackHandler (activity, data);
  }

  @Override
  public void onReasonSubmit(String reason) {
    // The reason is forwarded unchanged; nothing here guards against null or empty input.
    activity.reasonSubmit(data, reason);
  }
}
