package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.RejectReasonDialog;

/**
 * Hands the dialog captured in create and the submitted reason to reasonSubmit. The reason string
 * is passed through as received, including empty or null values.
 */
final class SpontaneousShiftDetailStringCallbackHandler2500 implements RejectReasonDialog.ReasonSubmitListener {
  private final SpontaneousShiftDetailActivity activity;

  private final RejectReasonDialog data;

  private SpontaneousShiftDetailStringCallbackHandler2500(SpontaneousShiftDetailActivity activity,
      RejectReasonDialog data) {
    this.activity = activity;
    this.data = data;
  }

  public static RejectReasonDialog.ReasonSubmitListener create(
      SpontaneousShiftDetailActivity activity, RejectReasonDialog data) {
    return new SpontaneousShiftDetailStringCallbackHandler2500 (activity, data);
  }

  @Override
  public void onReasonSubmit(String reason) {
    activity.reasonSubmit(data, reason);
  }
}
