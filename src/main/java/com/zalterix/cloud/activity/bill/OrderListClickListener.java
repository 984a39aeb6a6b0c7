package com.zalterix.cloud.activity.bill;

import android.view.View;

/**
 * Click listener that routes clicks, with the clicked view, to OrderListActivity.onOrderClick.
 */
final class OrderListClickListener implements View.OnClickListener {
  private final OrderListActivity activity;

  private OrderListClickListener(OrderListActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderListActivity activity) {
    return new OrderListClickListener(activity);
  }

  @Override public void onClick(View view) {
    OrderListActivity.onOrderClick(activity, view);
  }
}
