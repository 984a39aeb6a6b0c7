package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.RejectReasonDialog;

/**
 * Passes the submitted reason and its originating dialog to onRejectReason. Nothing is checked or
 * trimmed here, and a null reason goes through as is.
 */
final class ForgetPunchCardDetailStringHandler implements RejectReasonDialog.ReasonSubmitListener {
  private final ForgetPunchCardDetailActivity activity;

  private final RejectReasonDialog source;

  private ForgetPunchCardDetailStringHandler(ForgetPunchCardDetailActivity activity,
      RejectReasonDialog source) {
    this.activity = activity;
    this.source = source;
  }

  public static RejectReasonDialog.ReasonSubmitListener create(
      ForgetPunchCardDetailActivity activity, RejectReasonDialog source) {
    return new ForgetPunchCardDetailStringHandler(activity, source);
  }

  @Override
  public void onReasonSubmit(String reason) {
    ForgetPunchCardDetailActivity.onRejectReason(activity, source, reason);
  }
}
