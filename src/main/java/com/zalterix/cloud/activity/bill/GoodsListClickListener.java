package com.zalterix.cloud.activity.bill;

import android.view.View;

/**
 * Routes title popup clicks to BillGoodsListActivity.onTitlePopupClick with the stored activity
 * and the clicked view.
 */
final class GoodsListClickListener implements View.OnClickListener {

    private final BillGoodsListActivity activity;

    private GoodsListClickListener(BillGoodsListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BillGoodsListActivity activity) {
        return new GoodsListClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        BillGoodsListActivity.onTitlePopupClick(activity, view);
    }
}
