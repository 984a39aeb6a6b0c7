/*
 * Finishes OrderListActivity when the PromptDialog is confirmed; create captures the activity and
 * onConfirm calls finish on it directly, without a static handler.
 */
package com.zalterix.cloud.activity.bill;

import com.zalterix.cloud.dialog.PromptDialog;

final class OrderListBackListener implements PromptDialog.OnPromptConfirmListener {
  private final OrderListActivity activity;

  private OrderListBackListener(OrderListActivity activity) {
    this.activity = activity;
  }

  public static PromptDialog.OnPromptConfirmListener create(OrderListActivity activity) {
    return new OrderListBackListener(activity);
  }

  @Override public void onConfirm() {
    activity.finish();
  }
}
