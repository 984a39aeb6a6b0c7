package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * The ordinal in the class name does not follow method numbers, so pick the listener by its
 * target, not its name.
 */
final class StoreDetailSecondClickListener2 implements View.OnClickListener {

    private final StoreDetailActivtiy activity;

    private StoreDetailSecondClickListener2(StoreDetailActivtiy activity){

        this.activity = activity;
    }

    public static View.OnClickListener create(StoreDetailActivtiy activity){

        return new StoreDetailSecondClickListener2(activity);
    }

    @Override
    public void onClick(View v) {

        activity.reload(v);
    }
}
