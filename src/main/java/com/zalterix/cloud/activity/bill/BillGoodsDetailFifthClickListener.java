package com.zalterix.cloud.activity.bill;

import android.view.View;

/**
 * Fifth click handler for the detail screen. Its clicks are routed only to onFifthDetailClick.
 */
final class BillGoodsDetailFifthClickListener implements View.OnClickListener {
  private final BillGoodsDetailActivity activity;

  private BillGoodsDetailFifthClickListener(BillGoodsDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BillGoodsDetailActivity activity) {
    return new BillGoodsDetailFifthClickListener(activity);
  }

  @Override public void onClick(View view) {
    BillGoodsDetailActivity.onFifthDetailClick(activity, view);
  }
}
