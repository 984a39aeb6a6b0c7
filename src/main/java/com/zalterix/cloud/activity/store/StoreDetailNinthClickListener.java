package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * Targets access$4000. The neighbouring numbers 3900 and 4100 are date callbacks, not click
 * handlers.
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

        StoreDetailActivtiy.access$4000(activity, v);
    }
}
