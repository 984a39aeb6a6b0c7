package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;

/**
 * Third confirm listener, calling onVoidConfirm. It always hands on the dialog passed to create,
 * never one shown later.
 */
final class InterShopShiftDetailDialogHandler3 implements ConfirmDialog.OnConfirmListener {
  private final InterShopShiftDetailActivity activity;

  private final ConfirmDialog source;

  private InterShopShiftDetailDialogHandler3(InterShopShiftDetailActivity activity,
      ConfirmDialog source) {
    this.activity = activity;
    this.source = source;
  }

  public static ConfirmDialog.OnConfirmListener create(InterShopShiftDetailActivity activity,
      ConfirmDialog source) {
    return new InterShopShiftDetailDialogHandler3(activity, source);
  }

  @Override
  public void onConfirm() {
    InterShopShiftDetailActivity.onVoidConfirm(activity, source);
  }
}
