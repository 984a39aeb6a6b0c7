/*
 * Passes the text submitted in the reject-reason dialog straight to the activity's reasonSubmit.
 * Unlike the other reject handlers, it keeps no dialog reference, so only the reason string
 * reaches the activity.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.RejectReasonDialog;

final class AbnormalAttendanceRejectReasonCallbackHandler implements RejectReasonDialog.ReasonSubmitListener {
  private final AbnormalAttendanceInfoActivtiy activity;

  private AbnormalAttendanceRejectReasonCallbackHandler(AbnormalAttendanceInfoActivtiy activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this factory is the only way to get a listener, and each call
   * builds a new one.
   */
  public static RejectReasonDialog.ReasonSubmitListener create(
      AbnormalAttendanceInfoActivtiy activity) {
    return new AbnormalAttendanceRejectReasonCallbackHandler (activity);
  }

  @Override
  public void onReasonSubmit(String reason) {
    // The reason is forwarded as given; nothing here checks it for null or empty.
    activity.reasonSubmit(reason);
  }
}
