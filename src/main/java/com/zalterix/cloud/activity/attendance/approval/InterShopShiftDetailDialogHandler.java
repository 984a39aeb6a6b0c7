package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;

/**
 * Confirm callback that forwards to onRevokeConfirm, together with the ConfirmDialog given to create.
 * The confirm event carries no other data.
 */
final class InterShopShiftDetailDialogHandler implements ConfirmDialog.OnConfirmListener {
  private final InterShopShiftDetailActivity activity;

  private final ConfirmDialog source;

  private InterShopShiftDetailDialogHandler(InterShopShiftDetailActivity activity,
      ConfirmDialog source) {
    this.activity = activity;
    this.source = source;
  }

  public static ConfirmDialog.OnConfirmListener create(InterShopShiftDetailActivity activity,
      ConfirmDialog source) {
    return new InterShopShiftDetailDialogHandler(activity, source);
  }

  @Override
  public void onConfirm() {
    InterShopShiftDetailActivity.onRevokeConfirm(activity, source);
  }
}
