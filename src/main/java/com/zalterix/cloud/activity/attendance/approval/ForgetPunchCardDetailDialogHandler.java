package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;

/**
 * On confirm, hands onRevokeConfirm the activity and the ConfirmDialog that was passed to create. Both
 * are set once at creation.
 */
final class ForgetPunchCardDetailDialogHandler implements ConfirmDialog.OnConfirmListener {
  private final ForgetPunchCardDetailActivity activity;

  private final ConfirmDialog source;

  private ForgetPunchCardDetailDialogHandler(ForgetPunchCardDetailActivity activity,
      ConfirmDialog source) {
    this.activity = activity;
    this.source = source;
  }

  public static ConfirmDialog.OnConfirmListener create(ForgetPunchCardDetailActivity activity,
      ConfirmDialog source) {
    return new ForgetPunchCardDetailDialogHandler(activity, source);
  }

  @Override
  public void onConfirm() {
    ForgetPunchCardDetailActivity.onRevokeConfirm(activity, source);
  }
}
