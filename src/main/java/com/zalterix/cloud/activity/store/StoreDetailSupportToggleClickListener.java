/*
 * Ties clicks on a view to toggleSupport of a single StoreDetailActivtiy. create returns a new
 * wrapper each time, and onClick forwards the view without looking at it.
 */
package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * Passes the clicked view to StoreDetailActivtiy.toggleSupport.
 */
final class StoreDetailSupportToggleClickListener implements View.OnClickListener {

    private final StoreDetailActivtiy activity;

    private StoreDetailSupportToggleClickListener(StoreDetailActivtiy activity){

        this.activity = activity;
    }

    public static View.OnClickListener create(StoreDetailActivtiy activity){

        return new StoreDetailSupportToggleClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        activity.toggleSupport(v);
    }
}
