package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * Despite its late ordinal, this calls access$2300, which sits with the thirteenth to fifteenth
 * click forwarders.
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

        StoreDetailActivtiy.access$2300(activity, v);
    }
}
