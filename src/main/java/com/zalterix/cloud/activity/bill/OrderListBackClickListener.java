/*
 * Holds one OrderListActivity and routes each click, with its view, to the static onBackClick.
 */
package com.zalterix.cloud.activity.bill;

import android.view.View;

/**
 * Title-bar back listener; onBackClick asks for confirmation before leaving.
 */
final class OrderListBackClickListener implements View.OnClickListener {
  private final OrderListActivity activity;

  private OrderListBackClickListener(OrderListActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderListActivity activity) {
    return new OrderListBackClickListener(activity);
  }

  @Override public void onClick(View view) {
    // Every click is forwarded; no filtering of repeated presses happens here.
    OrderListActivity.onBackClick(activity, view);
  }
}
