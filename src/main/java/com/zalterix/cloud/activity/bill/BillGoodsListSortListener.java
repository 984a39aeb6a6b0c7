/*
 * Adapts RightGoodsSortAdapter goods clicks to BillGoodsListActivity: create captures the
 * activity, and onGoodsClick forwards the chosen GoodsSortBean together with that activity to the
 * static onSortSelect handler.
 */
package com.zalterix.cloud.activity.bill;

import com.zalterix.cloud.bean.bill.GoodsSortBean;
import com.zalterix.cloud.bill.adapter.RightGoodsSortAdapter;

final class BillGoodsListSortListener implements RightGoodsSortAdapter.OnGoodsClickListener {
  private final BillGoodsListActivity activity;

  private BillGoodsListSortListener(BillGoodsListActivity activity) {
    this.activity = activity;
  }

  public static RightGoodsSortAdapter.OnGoodsClickListener create(
      BillGoodsListActivity activity) {
    return new BillGoodsListSortListener(activity);
  }

  @Override public void onGoodsClick(GoodsSortBean bean) {
    BillGoodsListActivity.onSortSelect(activity, bean);
  }
}
