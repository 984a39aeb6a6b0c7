package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * Holds no state apart from the activity reference, so reusing one instance across views gives
 * identical results.
 */
final class StoreDetailSixthClickListener implements View.OnClickListener {

    private final StoreDetailActivtiy activity;

    private StoreDetailSixthClickListener(StoreDetailActivtiy activity){

        this.activity = activity;
    }

    public static View.OnClickListener create(StoreDetailActivtiy activity){

        return new StoreDetailSixthClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        activity.chooseManager(v);
    }
}
