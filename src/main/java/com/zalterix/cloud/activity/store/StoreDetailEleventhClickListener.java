package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * The static method receives the activity explicitly, because the call is made from outside the
 * activity class.
 */
final class StoreDetailEleventhClickListener implements View.OnClickListener {

    private final StoreDetailActivtiy activity;

    private StoreDetailEleventhClickListener(StoreDetailActivtiy activity){

        this.activity = activity;
    }

    public static View.OnClickListener create(StoreDetailActivtiy activity){

        return new StoreDetailEleventhClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        StoreDetailActivtiy.access$4300(activity, v);
    }
}
