/*
 * Sends a view click to chooseAddress on the StoreDetailActivtiy given at creation, passing the
 * clicked view.
 */
package com.zalterix.cloud.activity.store;

import android.view.View;

final class StoreDetailAddressClickListener implements View.OnClickListener {

    private final StoreDetailActivtiy activity;

    private StoreDetailAddressClickListener(StoreDetailActivtiy activity){

        this.activity = activity;
    }

    public static View.OnClickListener create(StoreDetailActivtiy activity){

        return new StoreDetailAddressClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        // Unlike the credit listeners, this calls an instance method directly on the held
        // activity.
        activity.chooseAddress(v);
    }
}
