package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.RejectReasonDialog;

/**
 * Forwards the submitted reason with its dialog to onRejectReason. The string is passed through
 * unchanged, including null.
 */
final class LeaveDetailStringHandler implements RejectReasonDialog.ReasonSubmitListener {
  private final LeaveDetailActivtiy activity;

  private final RejectReasonDialog source;

  private LeaveDetailStringHandler(LeaveDetailActivtiy activity, RejectReasonDialog source) {
    this.activity = activity;
    this.source = source;
  }

  public static RejectReasonDialog.ReasonSubmitListener create(LeaveDetailActivtiy activity,
      RejectReasonDialog source) {
    return new LeaveDetailStringHandler(activity, source);
  }

  @Override
  public void onReasonSubmit(String reason) {
    LeaveDetailActivtiy.onRejectReason(activity, source, reason);
  }
}
