/*
 * Keeps a BillGoodsListActivity and sends every click, with its view, to the static onSortClick.
 */
package com.zalterix.cloud.activity.bill;

import android.view.View;

/**
 * Sort text listener; forwards clicks to onSortClick.
 */
final class GoodsListSortClickListener implements View.OnClickListener {

    /**
     * Final and assigned only by the private constructor reached through create.
     */
    private final BillGoodsListActivity activity;

    private GoodsListSortClickListener(BillGoodsListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BillGoodsListActivity activity) {
        return new GoodsListSortClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        BillGoodsListActivity.onSortClick(activity, view);
    }
}
