/*
 * Links a revoke confirmation back to the overtime detail activity. create pairs the activity with
 * the dialog, and onConfirm later calls the activity's instance method with that dialog.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;

/**
 * Calls revokeConfirm with the dialog captured in create once the revoke is confirmed.
 */
final class OverTimeDetailRevokeCallbackHandler implements ConfirmDialog.OnConfirmListener {
  private final OverTimeDetailActivity activity;

  /**
   * Fixed at construction, so reusing this listener on another dialog still reports this one.
   */
  private final ConfirmDialog data;

  private OverTimeDetailRevokeCallbackHandler(OverTimeDetailActivity activity, ConfirmDialog data) {
    this.activity = activity;
    this.data = data;
  }

  public static ConfirmDialog.OnConfirmListener create(OverTimeDetailActivity activity,
      ConfirmDialog data) {
    return new OverTimeDetailRevokeCallbackHandler (activity, data);
  }

  @Override
  public void onConfirm() {
    activity.revokeConfirm(data);
  }
}
