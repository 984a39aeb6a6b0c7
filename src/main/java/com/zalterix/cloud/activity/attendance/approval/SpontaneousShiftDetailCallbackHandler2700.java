package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;

/**
 * Confirming calls revokeConfirm with the dialog captured in create. Both references are final, so
 * a listener always reports the same dialog.
 */
final class SpontaneousShiftDetailCallbackHandler2700 implements ConfirmDialog.OnConfirmListener {
  private final SpontaneousShiftDetailActivity activity;

  private final ConfirmDialog data;

  private SpontaneousShiftDetailCallbackHandler2700(SpontaneousShiftDetailActivity activity,
      ConfirmDialog data) {
    this.activity = activity;
    this.data = data;
  }

  public static ConfirmDialog.OnConfirmListener create(SpontaneousShiftDetailActivity activity,
      ConfirmDialog data) {
    return new SpontaneousShiftDetailCallbackHandler2700 (activity, data);
  }

  @Override
  public void onConfirm() {
    activity.revokeConfirm(data);
  }
}
