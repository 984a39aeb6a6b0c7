/*
 * Binds an OrderListActivity at creation and calls its static onSubmitClick on each click.
 */
package com.zalterix.cloud.activity.bill;

import android.view.View;

/**
 * Click listener that routes clicks, with the clicked view, to OrderListActivity.onSubmitClick.
 */
final class OrderListSubmitClickListener implements View.OnClickListener {
  /**
   * Final and set only through create, so the target activity cannot change afterwards.
   */
  private final OrderListActivity activity;

  private OrderListSubmitClickListener(OrderListActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderListActivity activity) {
    return new OrderListSubmitClickListener(activity);
  }

  @Override public void onClick(View view) {
    OrderListActivity.onSubmitClick(activity, view);
  }
}
