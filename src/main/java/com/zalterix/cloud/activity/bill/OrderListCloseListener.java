/*
 * Finishes OrderListActivity when the PromptDialog is confirmed; create captures the activity and
 * onConfirm calls finish on it directly, without a static handler.
 */
package com.zalterix.cloud.activity.bill;

import com.zalterix.cloud.dialog.PromptDialog;

final class OrderListCloseListener implements PromptDialog.OnPromptConfirmListener {
  private final OrderListActivity activity;

  private OrderListCloseListener(OrderListActivity activity) {
    this.activity = activity;
  }

  public static PromptDialog.OnPromptConfirmListener create(OrderListActivity activity) {
    return new OrderListCloseListener(activity);
  }

  @Override public void onConfirm() {
    activity.finish();
  }
}
