/*
 * Turns a ConfirmDialog confirmation into a call to the activity's cancelConfirm, passing back the
 * dialog captured when the listener was created.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;

final class SpontaneousShiftDetailApplicantCancelCallbackHandler implements ConfirmDialog.OnConfirmListener {
  private final SpontaneousShiftDetailActivity activity;

  /**
   * This is the dialog bound at creation and handed unchanged to cancelConfirm on each confirm.
   */
  private final ConfirmDialog data;

  private SpontaneousShiftDetailApplicantCancelCallbackHandler(SpontaneousShiftDetailActivity activity,
      ConfirmDialog data) {
    this.activity = activity;
    this.data = data;
  }

  public static ConfirmDialog.OnConfirmListener create(SpontaneousShiftDetailActivity activity,
      ConfirmDialog data) {
    return new SpontaneousShiftDetailApplicantCancelCallbackHandler (activity, data);
  }

  @Override
  public void onConfirm() {
    // The approver-side handler for this activity calls cancelDialog instead, so the two cancel
    // paths stay separate.
    activity.cancelConfirm(data);
  }
}
