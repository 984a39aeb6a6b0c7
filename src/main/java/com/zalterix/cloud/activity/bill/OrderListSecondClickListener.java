package com.zalterix.cloud.activity.bill;

import android.view.View;

/**
 * Second click handler. Its clicks reach onOrderSecondClick instead of onOrderClick.
 */
final class OrderListSecondClickListener implements View.OnClickListener {
  private final OrderListActivity activity;

  private OrderListSecondClickListener(OrderListActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderListActivity activity) {
    return new OrderListSecondClickListener(activity);
  }

  @Override public void onClick(View view) {
    OrderListActivity.onOrderSecondClick(activity, view);
  }
}
