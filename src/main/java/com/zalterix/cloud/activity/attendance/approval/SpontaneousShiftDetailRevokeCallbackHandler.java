/*
 * Turns a ConfirmDialog confirmation into a call to the activity's revokeConfirm, handing back the
 * dialog captured at creation.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;

final class SpontaneousShiftDetailRevokeCallbackHandler implements ConfirmDialog.OnConfirmListener {
  private final SpontaneousShiftDetailActivity activity;

  /**
   * This is kept so that the argument-less onConfirm can still pass the originating dialog to
   * revokeConfirm.
   */
  private final ConfirmDialog data;

  private SpontaneousShiftDetailRevokeCallbackHandler(SpontaneousShiftDetailActivity activity,
      ConfirmDialog data) {
    this.activity = activity;
    this.data = data;
  }

  public static ConfirmDialog.OnConfirmListener create(SpontaneousShiftDetailActivity activity,
      ConfirmDialog data) {
    return new SpontaneousShiftDetailRevokeCallbackHandler (activity, data);
  }

  @Override
  public void onConfirm() {
    // Each confirm sends the same stored dialog; a different dialog needs a listener of its own
    // from create.
    activity.revokeConfirm(data);
  }
}
