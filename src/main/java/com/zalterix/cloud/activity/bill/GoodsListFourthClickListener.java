package com.zalterix.cloud.activity.bill;

import android.view.View;

/**
 * Forwards clicks to onFourthPopupClick; keep it separate from the other popup listeners, which
 * call different handlers.
 */
final class GoodsListFourthClickListener implements View.OnClickListener {

    private final BillGoodsListActivity activity;

    private GoodsListFourthClickListener(BillGoodsListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BillGoodsListActivity activity) {
        return new GoodsListFourthClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        BillGoodsListActivity.onFourthPopupClick(activity, view);
    }
}
