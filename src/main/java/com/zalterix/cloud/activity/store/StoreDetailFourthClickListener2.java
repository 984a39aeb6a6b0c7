package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * Each create call returns a new instance, so attaching it to several views gives separate but
 * equivalent forwarders.
 */
final class StoreDetailFourthClickListener2 implements View.OnClickListener {

    private final StoreDetailActivtiy activity;

    private StoreDetailFourthClickListener2(StoreDetailActivtiy activity){

        this.activity = activity;
    }

    public static View.OnClickListener create(StoreDetailActivtiy activity){

        return new StoreDetailFourthClickListener2(activity);
    }

    @Override
    public void onClick(View v) {

        activity.pickOpenTime(v);
    }
}
