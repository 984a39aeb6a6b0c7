package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;

/**
 * Same shape as the first dialog handler, but it targets onVoidConfirm. The dialog it reports is the
 * one given to create.
 */
final class InterShopShiftDetailDialogHandler2 implements ConfirmDialog.OnConfirmListener {
  private final InterShopShiftDetailActivity activity;

  private final ConfirmDialog source;

  private InterShopShiftDetailDialogHandler2(InterShopShiftDetailActivity activity,
      ConfirmDialog source) {
    this.activity = activity;
    this.source = source;
  }

  public static ConfirmDialog.OnConfirmListener create(InterShopShiftDetailActivity activity,
      ConfirmDialog source) {
    return new InterShopShiftDetailDialogHandler2(activity, source);
  }

  @Override
  public void onConfirm() {
    InterShopShiftDetailActivity.onVoidConfirm(activity, source);
  }
}
