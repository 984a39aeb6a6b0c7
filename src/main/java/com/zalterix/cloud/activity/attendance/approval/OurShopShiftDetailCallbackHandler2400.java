package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.dialog.PromptDialog;

/**
 * On confirm this calls cancelDialog, not cancelConfirm, and passes back the dialog captured when
 * the listener was created.
 */
final class OurShopShiftDetailCallbackHandler2400 implements PromptDialog.OnPromptConfirmListener {
  private final OurShopShiftDetailActivity activity;

  private final PromptDialog data;

  private OurShopShiftDetailCallbackHandler2400(OurShopShiftDetailActivity activity, PromptDialog data) {
    this.activity = activity;
    this.data = data;
  }

  public static PromptDialog.OnPromptConfirmListener create(OurShopShiftDetailActivity activity,
      PromptDialog data) {
    return new OurShopShiftDetailCallbackHandler2400 (activity, data);
  }

  @Override
  public void onConfirm() {
    activity.cancelDialog(data);
  }
}
