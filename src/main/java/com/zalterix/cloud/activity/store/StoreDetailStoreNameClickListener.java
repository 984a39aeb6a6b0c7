/*
 * Passes a view click to editStoreName on the StoreDetailActivtiy captured at creation, and holds
 * no other state.
 */
package com.zalterix.cloud.activity.store;

import android.view.View;

final class StoreDetailStoreNameClickListener implements View.OnClickListener {

    private final StoreDetailActivtiy activity;

    private StoreDetailStoreNameClickListener(StoreDetailActivtiy activity){

        this.activity = activity;
    }

    public static View.OnClickListener create(StoreDetailActivtiy activity){

        return new StoreDetailStoreNameClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        // This runs on whatever thread delivers the click, which for Android view events is the
        // main thread.
        activity.editStoreName(v);
    }
}
