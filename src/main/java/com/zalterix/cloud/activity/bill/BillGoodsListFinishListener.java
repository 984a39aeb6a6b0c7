/*
 * Adapts a PromptDialog confirmation to BillGoodsListActivity: create captures the activity, and
 * onConfirm calls the static onConfirmed handler with it; nothing here runs unless the prompt is
 * confirmed.
 */
package com.zalterix.cloud.activity.bill;

import com.zalterix.cloud.dialog.PromptDialog;

final class BillGoodsListFinishListener implements PromptDialog.OnPromptConfirmListener {
  private final BillGoodsListActivity activity;

  private BillGoodsListFinishListener(BillGoodsListActivity activity) {
    this.activity = activity;
  }

  public static PromptDialog.OnPromptConfirmListener create(
      BillGoodsListActivity activity) {
    return new BillGoodsListFinishListener(activity);
  }

  @Override public void onConfirm() {
    BillGoodsListActivity.onConfirmed(activity);
  }
}
