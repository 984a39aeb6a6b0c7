package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.PromptDialog;

/**
 * Confirming calls revokeConfirm with the dialog given to create, not with whichever dialog fired
 * onConfirm. Both references are fixed at construction.
 */
final class OurShopShiftDetailCallbackHandler2700 implements PromptDialog.OnPromptConfirmListener {
  private final OurShopShiftDetailActivity activity;

  private final PromptDialog data;

  private OurShopShiftDetailCallbackHandler2700(OurShopShiftDetailActivity activity, PromptDialog data) {
    this.activity = activity;
    this.data = data;
  }

  public static PromptDialog.OnPromptConfirmListener create(OurShopShiftDetailActivity activity,
      PromptDialog data) {
    return new OurShopShiftDetailCallbackHandler2700 (activity, data);
  }

  @Override
  public void onConfirm() {
    activity.revokeConfirm(data);
  }
}
