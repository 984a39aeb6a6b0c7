/*
 * Connects the refresh library's load-more callback to the static
 * BillGoodsListActivity.onLoadMore, which receives the activity captured by create each time the
 * list asks for more rows.
 */
package com.zalterix.cloud.activity.bill;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

final class GoodsListLoadMoreListener implements OnLoadMoreListener {

    private final BillGoodsListActivity activity;

    private GoodsListLoadMoreListener(BillGoodsListActivity activity) {
        this.activity = activity;
    }

    public static OnLoadMoreListener create(BillGoodsListActivity activity) {
        return new GoodsListLoadMoreListener(activity);
    }

    @Override
    public void loadMore() {
        BillGoodsListActivity.onLoadMore(activity);
    }
}
