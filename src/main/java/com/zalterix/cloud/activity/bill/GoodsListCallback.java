/*
 * Runs BillGoodsListActivity.onPromptConfirm for the captured activity when the user confirms a
 * PromptDialog; the confirm event carries no data, so only the activity is passed.
 */
package com.zalterix.cloud.activity.bill;

import com.zalterix.cloud.dialog.PromptDialog;

final class GoodsListCallback implements PromptDialog.OnPromptConfirmListener {

    private final BillGoodsListActivity activity;

    private GoodsListCallback(BillGoodsListActivity activity) {
        this.activity = activity;
    }

    public static PromptDialog.OnPromptConfirmListener create(BillGoodsListActivity activity) {
        return new GoodsListCallback(activity);
    }

    @Override
    public void onConfirm() {
        BillGoodsListActivity.onPromptConfirm(activity);
    }
}
