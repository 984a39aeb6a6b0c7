/*
 * Keeps one BillGoodsDetailActivity and sends each click, with the clicked view, to the static
 * onReturnClick.
 */
package com.zalterix.cloud.activity.bill;

import android.view.View;

/**
 * Return text listener; opens BillGoodsListActivity through onReturnClick.
 */
final class BillGoodsDetailReturnClickListener implements View.OnClickListener {
  private final BillGoodsDetailActivity activity;

  private BillGoodsDetailReturnClickListener(BillGoodsDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BillGoodsDetailActivity activity) {
    return new BillGoodsDetailReturnClickListener(activity);
  }

  @Override public void onClick(View view) {
    // Every click, repeated ones included, reaches onReturnClick; no debouncing is done here.
    BillGoodsDetailActivity.onReturnClick(activity, view);
  }
}
