/*
 * Holds one StoreDetailActivtiy and routes each click on its view to onEditClick, passing the view
 * along. The constructor is private, so create is the only way to build one.
 */
package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * Calls onEditClick.
 */
final class StoreDetailEditClickListener implements View.OnClickListener {

    private final StoreDetailActivtiy activity;

    private StoreDetailEditClickListener(StoreDetailActivtiy activity){

        this.activity = activity;
    }

    public static View.OnClickListener create(StoreDetailActivtiy activity){

        return new StoreDetailEditClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        activity.onEditClick(v);
    }
}
