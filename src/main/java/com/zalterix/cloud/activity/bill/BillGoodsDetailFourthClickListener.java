package com.zalterix.cloud.activity.bill;

import android.view.View;

/**
 * Fourth click handler for the detail screen. Its clicks are routed only to onFourthDetailClick
 * with the view.
 */
final class BillGoodsDetailFourthClickListener implements View.OnClickListener {
  private final BillGoodsDetailActivity activity;

  private BillGoodsDetailFourthClickListener(BillGoodsDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BillGoodsDetailActivity activity) {
    return new BillGoodsDetailFourthClickListener(activity);
  }

  @Override public void onClick(View view) {
    BillGoodsDetailActivity.onFourthDetailClick(activity, view);
  }
}
