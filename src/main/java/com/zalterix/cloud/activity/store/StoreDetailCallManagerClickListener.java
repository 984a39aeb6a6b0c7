/*
 * Connects a view's click to callStoreManager on one StoreDetailActivtiy. The factory here is
 * named of rather than create, and the click handler adds no checks or state.
 */
package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * Passes clicks on to StoreDetailActivtiy with the clicked view.
 */
final class StoreDetailCallManagerClickListener implements View.OnClickListener {

    private final StoreDetailActivtiy activity;

    private StoreDetailCallManagerClickListener(StoreDetailActivtiy activity) {
        this.activity = activity;
    }

    /**
     * Returns a new listener on every call.
     */
    public static View.OnClickListener of(StoreDetailActivtiy activity) {
        return new StoreDetailCallManagerClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        this.activity.callStoreManager(view);
    }
}
