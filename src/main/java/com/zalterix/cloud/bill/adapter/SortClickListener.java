/*
 * Click handler for a parent category name; it passes the category bound at that row to the
 * RightGoodsSortAdapter's goods-click listener.
 */
package com.zalterix.cloud.bill.adapter;

import android.view.View;

import com.zalterix.cloud.bean.bill.GoodsSortBean;

final class SortClickListener implements View.OnClickListener {
    private final RightGoodsSortAdapter adapter;

    private final GoodsSortBean sortBean;

    private SortClickListener(RightGoodsSortAdapter adapter, GoodsSortBean sortBean) {
        this.adapter = adapter;
        this.sortBean = sortBean;
    }

    public static View.OnClickListener create(RightGoodsSortAdapter adapter, GoodsSortBean sortBean) {
        return new SortClickListener(adapter, sortBean);
    }

    @Override
    public void onClick(View view) {
        // Nothing happens until setGoodsClickListener has been called.
        if (adapter.goodsClickListener != null){
            adapter.goodsClickListener.onGoodsClick(sortBean);
        }
    }
}
