package com.zalterix.cloud.activity.bill;

import android.view.View;

/**
 * Click listener that forwards the clicked view to BillGoodsDetailActivity.onDetailClick for the
 * bound activity.
 */
final class BillGoodsDetailClickListener implements View.OnClickListener {
  private final BillGoodsDetailActivity activity;

  private BillGoodsDetailClickListener(BillGoodsDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BillGoodsDetailActivity activity) {
    return new BillGoodsDetailClickListener(activity);
  }

  @Override public void onClick(View view) {
    BillGoodsDetailActivity.onDetailClick(activity, view);
  }
}
