/*
 * Hands the reason submitted in a RejectReasonDialog to the activity's reasonSubmit, together with
 * the dialog captured when the listener was created.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.RejectReasonDialog;

final class RecruitmentInfoRejectReasonCallbackHandler implements RejectReasonDialog.ReasonSubmitListener {
  private final RecruitmentInfoActivity activity;

  /**
   * This is stored because the submit callback supplies only the text; it is passed ahead of the
   * reason.
   */
  private final RejectReasonDialog data;

  private RecruitmentInfoRejectReasonCallbackHandler(RecruitmentInfoActivity activity,
      RejectReasonDialog data) {
    this.activity = activity;
    this.data = data;
  }

  public static RejectReasonDialog.ReasonSubmitListener create(RecruitmentInfoActivity activity,
      RejectReasonDialog data) {
    return new RecruitmentInfoRejectReasonCallbackHandler (activity, data);
  }

  @Override
  public void onReasonSubmit(String reason) {
    // The reason goes through as received; this handler does no null or empty check.
    activity.reasonSubmit(data, reason);
  }
}
