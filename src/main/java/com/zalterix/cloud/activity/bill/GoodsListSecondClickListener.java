package com.zalterix.cloud.activity.bill;

import android.view.View;

/**
 * Forwards clicks to onSecondPopupClick; the title, third and fourth popups each have their own
 * listener and handler.
 */
final class GoodsListSecondClickListener implements View.OnClickListener {

    private final BillGoodsListActivity activity;

    private GoodsListSecondClickListener(BillGoodsListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BillGoodsListActivity activity) {
        return new GoodsListSecondClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        BillGoodsListActivity.onSecondPopupClick(activity, view);
    }
}
