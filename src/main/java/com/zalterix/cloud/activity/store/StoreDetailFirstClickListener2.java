package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * Each StoreDetail click forwarder targets a different activity method, so wiring the wrong one to a
 * view swaps behaviour.
 */
final class StoreDetailFirstClickListener2 implements View.OnClickListener {

    private final StoreDetailActivtiy activity;

    private StoreDetailFirstClickListener2(StoreDetailActivtiy activity){

        this.activity = activity;
    }

    public static View.OnClickListener create(StoreDetailActivtiy activity){

        return new StoreDetailFirstClickListener2(activity);
    }

    @Override
    public void onClick(View v) {

        activity.onBackClick(v);
    }
}
