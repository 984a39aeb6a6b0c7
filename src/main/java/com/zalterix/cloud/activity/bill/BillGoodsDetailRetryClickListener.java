package com.zalterix.cloud.activity.bill;

import android.view.View;

/**
 * Retry listener of the data view; forwards the clicked view to
 * BillGoodsDetailActivity.onRetryClick for the bound activity.
 */
final class BillGoodsDetailRetryClickListener implements View.OnClickListener {
  private final BillGoodsDetailActivity activity;

  private BillGoodsDetailRetryClickListener(BillGoodsDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BillGoodsDetailActivity activity) {
    return new BillGoodsDetailRetryClickListener(activity);
  }

  @Override public void onClick(View view) {
    BillGoodsDetailActivity.onRetryClick(activity, view);
  }
}
