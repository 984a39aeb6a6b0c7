/*
 * Wraps one StoreDetailActivtiy so that clicking the attached view calls its pickPermitEnd with
 * that view. The listener keeps nothing but the activity reference.
 */
package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * Targets pickPermitEnd.
 */
final class StoreDetailPermitEndClickListener implements View.OnClickListener{

    private final StoreDetailActivtiy activity;

    private StoreDetailPermitEndClickListener(StoreDetailActivtiy activity){

        this.activity = activity;
    }

    public static View.OnClickListener create(StoreDetailActivtiy activity){

        return new StoreDetailPermitEndClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        activity.pickPermitEnd(v);
    }
}
