/*
 * Holds one BillGoodsDetailActivity and calls its static onComplaintsClick for each click, passing
 * the clicked view along.
 */
package com.zalterix.cloud.activity.bill;

import android.view.View;

/**
 * Complaints text listener; opens the complaint editor through onComplaintsClick.
 */
final class BillGoodsDetailComplaintsClickListener implements View.OnClickListener {
  /**
   * Final and set only through create, so the target never changes after construction.
   */
  private final BillGoodsDetailActivity activity;

  private BillGoodsDetailComplaintsClickListener(BillGoodsDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BillGoodsDetailActivity activity) {
    return new BillGoodsDetailComplaintsClickListener(activity);
  }

  @Override public void onClick(View view) {
    BillGoodsDetailActivity.onComplaintsClick(activity, view);
  }
}
