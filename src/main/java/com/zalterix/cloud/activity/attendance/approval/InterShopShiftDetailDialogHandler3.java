package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.PromptDialog;

/**
 * Third confirm listener, calling access$2400. It always hands on the dialog passed to create,
 * never one shown later.
 */
final class InterShopShiftDetailDialogHandler3 implements PromptDialog.OnPromptConfirmListener {
  private final InterShopShiftDetailActivity activity;

  private final PromptDialog source;

  private InterShopShiftDetailDialogHandler3(InterShopShiftDetailActivity activity,
      PromptDialog source) {
    this.activity = activity;
    this.source = source;
  }

  public static PromptDialog.OnPromptConfirmListener create(InterShopShiftDetailActivity activity,
      PromptDialog source) {
    return new InterShopShiftDetailDialogHandler3(activity, source);
  }

  @Override
  public void onConfirm() {
    InterShopShiftDetailActivity.access$2400(activity, source);
  }
}
