/*
 * Holds a BillGoodsDetailActivity and forwards each click, with its view, to the static
 * onOrderClick.
 */
package com.zalterix.cloud.activity.bill;

import android.view.View;

/**
 * Order button listener; opens DailyStoreActivity through onOrderClick.
 */
final class BillGoodsDetailOrderClickListener implements View.OnClickListener {
  /**
   * Assigned once by the private constructor, which only create calls.
   */
  private final BillGoodsDetailActivity activity;

  private BillGoodsDetailOrderClickListener(BillGoodsDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BillGoodsDetailActivity activity) {
    return new BillGoodsDetailOrderClickListener(activity);
  }

  @Override public void onClick(View view) {
    BillGoodsDetailActivity.onOrderClick(activity, view);
  }
}
