package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * access$2600 here is StoreDetailActivtiy's. ChooseStoreManagerActivity has an unrelated
 * access$2600 that takes an employee bean.
 */
final class StoreDetailFifteenthClickListener implements View.OnClickListener {

    private final StoreDetailActivtiy activity;

    private StoreDetailFifteenthClickListener(StoreDetailActivtiy activity){

        this.activity = activity;
    }

    public static View.OnClickListener create(StoreDetailActivtiy activity){

        return new StoreDetailFifteenthClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        StoreDetailActivtiy.access$2600(activity, v);
    }
}
