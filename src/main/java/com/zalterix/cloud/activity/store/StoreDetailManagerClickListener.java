/*
 * Relays a click on any view it is attached to into chooseManager on the StoreDetailActivtiy held
 * since creation.
 */
package com.zalterix.cloud.activity.store;

import android.view.View;

final class StoreDetailManagerClickListener implements View.OnClickListener {

    private final StoreDetailActivtiy activity;

    private StoreDetailManagerClickListener(StoreDetailActivtiy activity){

        this.activity = activity;
    }

    public static View.OnClickListener create(StoreDetailActivtiy activity){

        return new StoreDetailManagerClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        // The activity passed to create must not be null; otherwise this click throws
        // NullPointerException.
        activity.chooseManager(v);
    }
}
