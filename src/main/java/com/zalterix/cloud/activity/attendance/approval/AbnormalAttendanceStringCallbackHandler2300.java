package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.RejectReasonDialog;

/**
 * Forwards the reason alone to reasonSubmit. Unlike the other reason listeners, it captures no
 * dialog and passes none back.
 */
final class AbnormalAttendanceStringCallbackHandler2300 implements RejectReasonDialog.ReasonSubmitListener {
  private final AbnormalAttendanceInfoActivtiy activity;

  private AbnormalAttendanceStringCallbackHandler2300(AbnormalAttendanceInfoActivtiy activity) {
    this.activity = activity;
  }

  public static RejectReasonDialog.ReasonSubmitListener create(
      AbnormalAttendanceInfoActivtiy activity) {
    return new AbnormalAttendanceStringCallbackHandler2300 (activity);
  }

  @Override
  public void onReasonSubmit(String reason) {
    activity.reasonSubmit(reason);
  }
}
