/*
 * Binds a BillGoodsListActivity once and turns each click into a call to its static onSubmitClick.
 */
package com.zalterix.cloud.activity.bill;

import android.view.View;

/**
 * Submit button listener; forwards the clicked view to BillGoodsListActivity.onSubmitClick.
 */
final class BillGoodsListSubmitClickListener implements View.OnClickListener {
  /**
   * Final and set only via create, so all submit clicks from this listener go to the same
   * activity.
   */
  private final BillGoodsListActivity activity;

  private BillGoodsListSubmitClickListener(BillGoodsListActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(BillGoodsListActivity activity) {
    return new BillGoodsListSubmitClickListener(activity);
  }

  @Override public void onClick(View view) {
    BillGoodsListActivity.onSubmitClick(activity, view);
  }
}
