package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;

/**
 * Every confirm goes to the single confirmAction method, with the dialog captured in create passed
 * back as its argument.
 */
final class OverTimeDetailCallbackHandler2500 implements ConfirmDialog.OnConfirmListener {
  private final OverTimeDetailActivity activity;

  private final ConfirmDialog data;

  private OverTimeDetailCallbackHandler2500(OverTimeDetailActivity activity, ConfirmDialog data) {
    this.activity = activity;
    this.data = data;
  }

  public static ConfirmDialog.OnConfirmListener create(OverTimeDetailActivity activity,
      ConfirmDialog data) {
    return new OverTimeDetailCallbackHandler2500 (activity, data);
  }

  @Override
  public void onConfirm() {
    activity.confirmAction(data);
  }
}
