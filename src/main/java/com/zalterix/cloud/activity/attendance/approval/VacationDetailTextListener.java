package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.RejectReasonDialog;

/**
 * Captures the dialog at creation, so each submitted reason reaches onRejectReason together with the
 * dialog that produced it.
 */
final class VacationDetailTextListener implements RejectReasonDialog.ReasonSubmitListener {
  private final VacationDetailActivity activity;

  private final RejectReasonDialog dialog;

  private VacationDetailTextListener(VacationDetailActivity activity,
      RejectReasonDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public static RejectReasonDialog.ReasonSubmitListener create(VacationDetailActivity activity,
      RejectReasonDialog dialog) {
    return new VacationDetailTextListener(activity, dialog);
  }

  @Override
  public void onReasonSubmit(String text) {
    VacationDetailActivity.onRejectReason(activity, dialog, text);
  }
}
