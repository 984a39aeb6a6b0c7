/*
 * Forwards recycler item clicks from a BaseRecyclerAdapter to the static
 * BillGoodsListActivity.onGoodsItemClick, passing the captured activity first and then the view,
 * holder and position unchanged.
 */
package com.zalterix.cloud.activity.bill;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class GoodsListItemChildClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final BillGoodsListActivity activity;

    private GoodsListItemChildClickListener(BillGoodsListActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(BillGoodsListActivity activity) {
        return new GoodsListItemChildClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // No filtering happens here, so every click the adapter reports reaches the handler.
        BillGoodsListActivity.onGoodsItemClick(activity, view, holder, position);
    }
}
