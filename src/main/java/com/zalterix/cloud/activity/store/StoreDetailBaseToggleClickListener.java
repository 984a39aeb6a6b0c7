/*
 * Binds one StoreDetailActivtiy to a view's clicks. create returns a fresh wrapper, and each
 * onClick hands the clicked view to toggleBase unchanged, keeping no state between clicks.
 */
package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * Passes the clicked view to toggleBase.
 */
final class StoreDetailBaseToggleClickListener implements View.OnClickListener {

    private final StoreDetailActivtiy activity;

    private StoreDetailBaseToggleClickListener(StoreDetailActivtiy activity){

        this.activity = activity;
    }

    public static View.OnClickListener create(StoreDetailActivtiy activity){

        return new StoreDetailBaseToggleClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        activity.toggleBase(v);
    }
}
