package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * Calls onEditClick.
 */
final class StoreDetailTwelfthClickListener implements View.OnClickListener {

    private final StoreDetailActivtiy activity;

    private StoreDetailTwelfthClickListener(StoreDetailActivtiy activity){

        this.activity = activity;
    }

    public static View.OnClickListener create(StoreDetailActivtiy activity){

        return new StoreDetailTwelfthClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        activity.onEditClick(v);
    }
}
