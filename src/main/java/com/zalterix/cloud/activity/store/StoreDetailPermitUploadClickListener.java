/*
 * Holds one StoreDetailActivtiy, built through create because the constructor is private. On every
 * click of the attached view it calls uploadPermit with that view and nothing else.
 */
package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * Passes the clicked view to the activity's uploadPermit.
 */
final class StoreDetailPermitUploadClickListener implements View.OnClickListener {

    private final StoreDetailActivtiy activity;

    private StoreDetailPermitUploadClickListener(StoreDetailActivtiy activity){

        this.activity = activity;
    }

    public static View.OnClickListener create(StoreDetailActivtiy activity){

        return new StoreDetailPermitUploadClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        activity.uploadPermit(v);
    }
}
