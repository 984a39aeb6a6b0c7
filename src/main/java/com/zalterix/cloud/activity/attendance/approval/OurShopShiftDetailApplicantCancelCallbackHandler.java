/*
 * Turns a confirmation from a ConfirmDialog into a call to the activity's cancelConfirm, handing
 * back the dialog captured when the listener was made.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;

final class OurShopShiftDetailApplicantCancelCallbackHandler implements ConfirmDialog.OnConfirmListener {
  private final OurShopShiftDetailActivity activity;

  /**
   * This is the dialog bound at creation and passed unchanged to cancelConfirm.
   */
  private final ConfirmDialog data;

  private OurShopShiftDetailApplicantCancelCallbackHandler(OurShopShiftDetailActivity activity, ConfirmDialog data) {
    this.activity = activity;
    this.data = data;
  }

  public static ConfirmDialog.OnConfirmListener create(OurShopShiftDetailActivity activity,
      ConfirmDialog data) {
    return new OurShopShiftDetailApplicantCancelCallbackHandler (activity, data);
  }

  @Override
  public void onConfirm() {
    // The approver-side handler for this activity goes to cancelDialog instead, so keep the two
    // apart when rewiring.
    activity.cancelConfirm(data);
  }
}
