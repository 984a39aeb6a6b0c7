/*
 * Binds one BillGoodsListActivity and forwards each click, with the view, to its static
 * onShrinkClick.
 */
package com.zalterix.cloud.activity.bill;

import android.view.View;

/**
 * Sort popup shrink listener; forwards clicks to onShrinkClick, which closes the popup.
 */
final class GoodsListShrinkClickListener implements View.OnClickListener {

    private final BillGoodsListActivity activity;

    private GoodsListShrinkClickListener(BillGoodsListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BillGoodsListActivity activity) {
        return new GoodsListShrinkClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // Forwarded unconditionally; whether the popup is currently showing is not checked in this
        // class.
        BillGoodsListActivity.onShrinkClick(activity, view);
    }
}
