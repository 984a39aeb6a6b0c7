/*
 * Binds a retry view to one StoreDetailActivtiy. create builds the wrapper, and each onClick calls
 * reload with the clicked view, adding no checks or state of its own.
 */
package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * State view retry listener; passes the click to reload.
 */
final class StoreDetailRetryClickListener implements View.OnClickListener {

    private final StoreDetailActivtiy activity;

    private StoreDetailRetryClickListener(StoreDetailActivtiy activity){

        this.activity = activity;
    }

    public static View.OnClickListener create(StoreDetailActivtiy activity){

        return new StoreDetailRetryClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        activity.reload(v);
    }
}
