/*
 * Relays the reason typed in a RejectReasonDialog to the activity's reasonSubmit, together with
 * the dialog bound when create was called.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.RejectReasonDialog;

final class SpontaneousShiftDetailRejectReasonCallbackHandler implements RejectReasonDialog.ReasonSubmitListener {
  private final SpontaneousShiftDetailActivity activity;

  /**
   * This is the dialog the listener belongs to. It is passed first to reasonSubmit, so one
   * listener should serve only that dialog.
   */
  private final RejectReasonDialog data;

  private SpontaneousShiftDetailRejectReasonCallbackHandler(SpontaneousShiftDetailActivity activity,
      RejectReasonDialog data) {
    this.activity = activity;
    this.data = data;
  }

  public static RejectReasonDialog.ReasonSubmitListener create(
      SpontaneousShiftDetailActivity activity, RejectReasonDialog data) {
    return new SpontaneousShiftDetailRejectReasonCallbackHandler (activity, data);
  }

  @Override
  public void onReasonSubmit(String reason) {
    // The reason is forwarded as received; this handler performs no null or empty check.
    activity.reasonSubmit(data, reason);
  }
}
