package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * Same method number as CreditDetailActivity's click handler, but a separate method on a separate
 * class.
 */
final class StoreDetailThirteenthClickListener implements View.OnClickListener {

    private final StoreDetailActivtiy activity;

    private StoreDetailThirteenthClickListener(StoreDetailActivtiy activity){

        this.activity = activity;
    }

    public static View.OnClickListener create(StoreDetailActivtiy activity){

        return new StoreDetailThirteenthClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        activity.toggleLicense(v);
    }
}
