package com.zalterix.cloud.activity.bill;

import android.view.View;

/**
 * Third click handler for the detail screen. Its clicks are routed only to onThirdDetailClick.
 */
final class BillGoodsDetailThirdClickListener implements View.OnClickListener {
  private final BillGoodsDetailActivity activity;

  private BillGoodsDetailThirdClickListener(BillGoodsDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BillGoodsDetailActivity activity) {
    return new BillGoodsDetailThirdClickListener(activity);
  }

  @Override public void onClick(View view) {
    BillGoodsDetailActivity.onThirdDetailClick(activity, view);
  }
}
