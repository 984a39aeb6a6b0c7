/*
 * Forwards a click to pickOpenTime on the StoreDetailActivtiy given to create, along with the
 * clicked view.
 */
package com.zalterix.cloud.activity.store;

import android.view.View;

final class StoreDetailOpenTimeClickListener implements View.OnClickListener {

    private final StoreDetailActivtiy activity;

    private StoreDetailOpenTimeClickListener(StoreDetailActivtiy activity){

        this.activity = activity;
    }

    /**
     * The constructor is private, so this is the only way to build one from outside. The return
     * type hides the concrete class.
     */
    public static View.OnClickListener create(StoreDetailActivtiy activity){

        return new StoreDetailOpenTimeClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        activity.pickOpenTime(v);
    }
}
