package com.zalterix.cloud.activity.bill;

import android.view.View;

/**
 * Routes title-bar back clicks to BillGoodsListActivity.onBackClick with the stored activity
 * and the clicked view.
 */
final class GoodsListBackClickListener implements View.OnClickListener {

    private final BillGoodsListActivity activity;

    private GoodsListBackClickListener(BillGoodsListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BillGoodsListActivity activity) {
        return new GoodsListBackClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        BillGoodsListActivity.onBackClick(activity, view);
    }
}
