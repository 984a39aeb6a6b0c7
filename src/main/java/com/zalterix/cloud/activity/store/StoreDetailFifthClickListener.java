package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * The clicked view is passed through unchanged, so a direct onClick(null) call reaches the
 * activity with null.
 */
final class StoreDetailFifthClickListener implements View.OnClickListener {

    private final StoreDetailActivtiy activity;

    private StoreDetailFifthClickListener(StoreDetailActivtiy activity){

        this.activity = activity;
    }

    public static View.OnClickListener create(StoreDetailActivtiy activity){

        return new StoreDetailFifthClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        activity.chooseAddress(v);
    }
}
