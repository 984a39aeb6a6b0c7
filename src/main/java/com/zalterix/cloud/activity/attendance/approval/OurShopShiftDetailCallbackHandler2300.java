package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.PromptDialog;

/**
 * Calls cancelConfirm with the dialog captured in create. Activity and dialog are final, so one
 * instance always reports the same pair.
 */
final class OurShopShiftDetailCallbackHandler2300 implements PromptDialog.OnPromptConfirmListener {
  private final OurShopShiftDetailActivity activity;

  private final PromptDialog data;

  private OurShopShiftDetailCallbackHandler2300(OurShopShiftDetailActivity activity, PromptDialog data) {
    this.activity = activity;
    this.data = data;
  }

  public static PromptDialog.OnPromptConfirmListener create(OurShopShiftDetailActivity activity,
      PromptDialog data) {
    return new OurShopShiftDetailCallbackHandler2300 (activity, data);
  }

  @Override
  public void onConfirm() {
    activity.cancelConfirm(data);
  }
}
