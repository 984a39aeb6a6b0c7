/*
 * Holds a BillGoodsListActivity and passes each click, with its view, to the static onRetryClick.
 */
package com.zalterix.cloud.activity.bill;

import android.view.View;

/**
 * State view retry listener; forwards clicks to onRetryClick.
 */
final class GoodsListRetryClickListener implements View.OnClickListener {

    private final BillGoodsListActivity activity;

    private GoodsListRetryClickListener(BillGoodsListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BillGoodsListActivity activity) {
        return new GoodsListRetryClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // No state or guard here, so pressing retry several times calls onRetryClick each time.
        BillGoodsListActivity.onRetryClick(activity, view);
    }
}
