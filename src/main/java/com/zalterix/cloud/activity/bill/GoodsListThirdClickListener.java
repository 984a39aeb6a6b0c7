package com.zalterix.cloud.activity.bill;

import android.view.View;

/**
 * Forwards clicks to onThirdPopupClick; keep it separate from the other popup listeners, which
 * call different handlers.
 */
final class GoodsListThirdClickListener implements View.OnClickListener {

    private final BillGoodsListActivity activity;

    private GoodsListThirdClickListener(BillGoodsListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BillGoodsListActivity activity) {
        return new GoodsListThirdClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        BillGoodsListActivity.onThirdPopupClick(activity, view);
    }
}
