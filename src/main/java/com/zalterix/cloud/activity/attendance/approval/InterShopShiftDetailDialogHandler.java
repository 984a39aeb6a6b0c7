package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.PromptDialog;

/**
 * Confirm callback that forwards to access$2700, together with the PromptDialog given to create.
 * The confirm event carries no other data.
 */
final class InterShopShiftDetailDialogHandler implements PromptDialog.OnPromptConfirmListener {
  private final InterShopShiftDetailActivity activity;

  private final PromptDialog source;

  private InterShopShiftDetailDialogHandler(InterShopShiftDetailActivity activity,
      PromptDialog source) {
    this.activity = activity;
    this.source = source;
  }

  public static PromptDialog.OnPromptConfirmListener create(InterShopShiftDetailActivity activity,
      PromptDialog source) {
    return new InterShopShiftDetailDialogHandler(activity, source);
  }

  @Override
  public void onConfirm() {
    InterShopShiftDetailActivity.access$2700(activity, source);
  }
}
