package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * Targets pickPermitEnd.
 */
final class StoreDetailNinthClickListener implements View.OnClickListener{

    private final StoreDetailActivtiy activity;

    private StoreDetailNinthClickListener(StoreDetailActivtiy activity){

        this.activity = activity;
    }

    public static View.OnClickListener create(StoreDetailActivtiy activity){

        return new StoreDetailNinthClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        activity.pickPermitEnd(v);
    }
}
