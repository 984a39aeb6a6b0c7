/*
 * create binds one DataListOfPositionActivity. Each click goes to the static onStoreClick with
 * that activity and the clicked view, and repeats are not filtered.
 */
package com.zalterix.cloud.activity.learn;

import android.view.View;

/**
 * Forwards store tile clicks to onStoreClick.
 */
final class DataListOfPositionStoreClickListener implements View.OnClickListener {

    private final DataListOfPositionActivity activity;

    private DataListOfPositionStoreClickListener(DataListOfPositionActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DataListOfPositionActivity activity) {
        return new DataListOfPositionStoreClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The activity goes first because the handler is static.
        DataListOfPositionActivity.onStoreClick(activity, view);
    }
}
