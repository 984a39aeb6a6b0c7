/*
 * Hands editor actions from a TextView to the static BillGoodsListActivity.onHeaderEditorAction
 * along with the captured activity.
 */
package com.zalterix.cloud.activity.bill;

import android.view.KeyEvent;
import android.widget.TextView;

final class GoodsListEditorActionListener implements TextView.OnEditorActionListener {

    private final BillGoodsListActivity activity;

    private GoodsListEditorActionListener(BillGoodsListActivity activity) {
        this.activity = activity;
    }

    public static TextView.OnEditorActionListener create(BillGoodsListActivity activity) {
        return new GoodsListEditorActionListener(activity);
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The handler's boolean is returned as is; under the TextView contract, true marks the
        // action as consumed.
        return BillGoodsListActivity.onHeaderEditorAction(activity, view, actionId, event);
    }
}
