/*
 * Turns a ConfirmDialog confirmation into a call to the activity's revokeConfirm, handing back the
 * dialog captured at creation.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;

final class OurShopShiftDetailRevokeCallbackHandler implements ConfirmDialog.OnConfirmListener {
  private final OurShopShiftDetailActivity activity;

  /**
   * This dialog is stored because onConfirm takes no arguments, so the listener carries it to
   * revokeConfirm.
   */
  private final ConfirmDialog data;

  private OurShopShiftDetailRevokeCallbackHandler(OurShopShiftDetailActivity activity, ConfirmDialog data) {
    this.activity = activity;
    this.data = data;
  }

  public static ConfirmDialog.OnConfirmListener create(OurShopShiftDetailActivity activity,
      ConfirmDialog data) {
    return new OurShopShiftDetailRevokeCallbackHandler (activity, data);
  }

  @Override
  public void onConfirm() {
    // Each confirm delivers the same stored dialog; a new dialog needs a new listener from create.
    activity.revokeConfirm(data);
  }
}
