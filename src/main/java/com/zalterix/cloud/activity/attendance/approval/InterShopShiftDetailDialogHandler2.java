package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.PromptDialog;

/**
 * Same shape as the first dialog handler, but it targets access$2300. The dialog it reports is the
 * one given to create.
 */
final class InterShopShiftDetailDialogHandler2 implements PromptDialog.OnPromptConfirmListener {
  private final InterShopShiftDetailActivity activity;

  private final PromptDialog source;

  private InterShopShiftDetailDialogHandler2(InterShopShiftDetailActivity activity,
      PromptDialog source) {
    this.activity = activity;
    this.source = source;
  }

  public static PromptDialog.OnPromptConfirmListener create(InterShopShiftDetailActivity activity,
      PromptDialog source) {
    return new InterShopShiftDetailDialogHandler2(activity, source);
  }

  @Override
  public void onConfirm() {
    InterShopShiftDetailActivity.access$2300(activity, source);
  }
}
