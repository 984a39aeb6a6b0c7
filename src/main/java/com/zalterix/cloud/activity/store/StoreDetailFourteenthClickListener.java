package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * Passes the clicked view to toggleBase.
 */
final class StoreDetailFourteenthClickListener implements View.OnClickListener {

    private final StoreDetailActivtiy activity;

    private StoreDetailFourteenthClickListener(StoreDetailActivtiy activity){

        this.activity = activity;
    }

    public static View.OnClickListener create(StoreDetailActivtiy activity){

        return new StoreDetailFourteenthClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        activity.toggleBase(v);
    }
}
