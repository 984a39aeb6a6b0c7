/*
 * Turns a PromptDialog confirmation into a call to the activity's revokeConfirm, handing back the
 * prompt dialog given to create.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.PromptDialog;

final class ShiftDetailRevokeCallbackHandler implements PromptDialog.OnPromptConfirmListener {
  private final ShiftDetailActivity activity;

  /**
   * This is stored because onConfirm has no arguments; it is the only way the activity receives
   * the dialog.
   */
  private final PromptDialog data;

  private ShiftDetailRevokeCallbackHandler(ShiftDetailActivity activity, PromptDialog data) {
    this.activity = activity;
    this.data = data;
  }

  public static PromptDialog.OnPromptConfirmListener create(ShiftDetailActivity activity,
      PromptDialog data) {
    return new ShiftDetailRevokeCallbackHandler (activity, data);
  }

  @Override
  public void onConfirm() {
    // This handler uses PromptDialog, whereas the other revoke-confirm handlers use ConfirmDialog.
    activity.revokeConfirm(data);
  }
}
