package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.RejectReasonDialog;

/**
 * Forwards the submitted reason, unchanged, to reasonSubmit along with the dialog captured in
 * create. It does no validation of the reason here.
 */
final class RecruitmentInfoStringCallbackHandler2300 implements RejectReasonDialog.ReasonSubmitListener {
  private final RecruitmentInfoActivity activity;

  private final RejectReasonDialog data;

  private RecruitmentInfoStringCallbackHandler2300(RecruitmentInfoActivity activity,
      RejectReasonDialog data) {
    this.activity = activity;
    this.data = data;
  }

  public static RejectReasonDialog.ReasonSubmitListener create(RecruitmentInfoActivity activity,
      RejectReasonDialog data) {
    return new RecruitmentInfoStringCallbackHandler2300 (activity, data);
  }

  @Override
  public void onReasonSubmit(String reason) {
    activity.reasonSubmit(data, reason);
  }
}
