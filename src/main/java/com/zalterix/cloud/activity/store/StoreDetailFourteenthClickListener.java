package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * Unlike the same-named method on CreditDetailActivity, this access$2500 takes only the activity
 * and clicked view.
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

        StoreDetailActivtiy.access$2500(activity, v);
    }
}
