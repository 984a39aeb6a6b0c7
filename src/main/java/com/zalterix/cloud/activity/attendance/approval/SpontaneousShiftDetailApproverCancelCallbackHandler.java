/*
 * Routes a ConfirmDialog confirmation to the activity's cancelDialog, with the dialog given to
 * create as the argument.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;

final class SpontaneousShiftDetailApproverCancelCallbackHandler implements ConfirmDialog.OnConfirmListener {
  private final SpontaneousShiftDetailActivity activity;

  /**
   * This is stored because the confirm callback carries no arguments; without it, cancelDialog
   * would receive no dialog.
   */
  private final ConfirmDialog data;

  private SpontaneousShiftDetailApproverCancelCallbackHandler(SpontaneousShiftDetailActivity activity,
      ConfirmDialog data) {
    this.activity = activity;
    this.data = data;
  }

  public static ConfirmDialog.OnConfirmListener create(SpontaneousShiftDetailActivity activity,
      ConfirmDialog data) {
    return new SpontaneousShiftDetailApproverCancelCallbackHandler (activity, data);
  }

  @Override
  public void onConfirm() {
    // The applicant-side counterpart calls cancelConfirm; swapping the two factories would send
    // confirms to the wrong method.
    activity.cancelDialog(data);
  }
}
