package com.zalterix.cloud.activity.bill;

import android.view.View;

/**
 * Second click handler for the detail screen. Its clicks go to onSecondDetailClick rather than
 * onDetailClick.
 */
final class BillGoodsDetailSecondClickListener implements View.OnClickListener {
  private final BillGoodsDetailActivity activity;

  private BillGoodsDetailSecondClickListener(BillGoodsDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BillGoodsDetailActivity activity) {
    return new BillGoodsDetailSecondClickListener(activity);
  }

  @Override public void onClick(View view) {
    BillGoodsDetailActivity.onSecondDetailClick(activity, view);
  }
}
