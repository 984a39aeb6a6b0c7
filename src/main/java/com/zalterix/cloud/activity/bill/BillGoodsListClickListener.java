package com.zalterix.cloud.activity.bill;

import android.view.View;

/**
 * Click listener that forwards the clicked view to BillGoodsListActivity.onListClick for the bound
 * activity.
 */
final class BillGoodsListClickListener implements View.OnClickListener {
  private final BillGoodsListActivity activity;

  private BillGoodsListClickListener(BillGoodsListActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BillGoodsListActivity activity) {
    return new BillGoodsListClickListener(activity);
  }

  @Override public void onClick(View view) {
    BillGoodsListActivity.onListClick(activity, view);
  }
}
