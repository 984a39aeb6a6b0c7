/*
 * Passes sort-entry clicks from RightGoodsSortAdapter to the static
 * BillGoodsListActivity.onChildSortClick, along with the captured activity.
 */
package com.zalterix.cloud.activity.bill;

import com.zalterix.cloud.bill.adapter.RightGoodsSortAdapter;

import java.util.List;

final class GoodsListSelectListener implements RightGoodsSortAdapter.OnChildSortClickListener {

    private final BillGoodsListActivity activity;

    private GoodsListSelectListener(BillGoodsListActivity activity) {
        this.activity = activity;
    }

    public static RightGoodsSortAdapter.OnChildSortClickListener create(BillGoodsListActivity activity) {
        return new GoodsListSelectListener(activity);
    }

    @Override
    public void onChildSortClick(List list, int position) {
        // The raw List and its position go through untouched, so element type and bounds are left
        // to the handler.
        BillGoodsListActivity.onChildSortClick(activity, list, position);
    }
}
