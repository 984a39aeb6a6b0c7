/*
 * Turns a ConfirmDialog confirmation into a call to the activity's cancelDialog, passing back the
 * dialog given to create.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;

final class OurShopShiftDetailApproverCancelCallbackHandler implements ConfirmDialog.OnConfirmListener {
  private final OurShopShiftDetailActivity activity;

  /**
   * This is held so that the confirm callback, which has no arguments, can still tell the activity
   * which dialog it came from.
   */
  private final ConfirmDialog data;

  private OurShopShiftDetailApproverCancelCallbackHandler(OurShopShiftDetailActivity activity, ConfirmDialog data) {
    this.activity = activity;
    this.data = data;
  }

  public static ConfirmDialog.OnConfirmListener create(OurShopShiftDetailActivity activity,
      ConfirmDialog data) {
    return new OurShopShiftDetailApproverCancelCallbackHandler (activity, data);
  }

  @Override
  public void onConfirm() {
    // The applicant-side counterpart calls cancelConfirm; this one calls cancelDialog.
    activity.cancelDialog(data);
  }
}
