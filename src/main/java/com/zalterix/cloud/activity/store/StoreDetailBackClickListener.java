/*
 * Wraps one StoreDetailActivtiy so that a view's click reaches its onBackClick. create builds the
 * wrapper, and onClick forwards the clicked view without inspecting it.
 */
package com.zalterix.cloud.activity.store;

import android.view.View;

/**
 * Back button listener; passes the click to onBackClick.
 */
final class StoreDetailBackClickListener implements View.OnClickListener {

    private final StoreDetailActivtiy activity;

    private StoreDetailBackClickListener(StoreDetailActivtiy activity){

        this.activity = activity;
    }

    /**
     * Each call returns a new instance.
     */
    public static View.OnClickListener create(StoreDetailActivtiy activity){

        return new StoreDetailBackClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        activity.onBackClick(v);
    }
}
