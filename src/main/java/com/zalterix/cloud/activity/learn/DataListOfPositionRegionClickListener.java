/*
 * create binds one DataListOfPositionActivity and keeps no other state. Every click, repeated or
 * not, reaches the static onRegionClick once with the clicked view.
 */
package com.zalterix.cloud.activity.learn;

import android.view.View;

/**
 * Forwards region tile clicks to onRegionClick.
 */
final class DataListOfPositionRegionClickListener implements View.OnClickListener {

    private final DataListOfPositionActivity activity;

    private DataListOfPositionRegionClickListener(DataListOfPositionActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DataListOfPositionActivity activity) {
        return new DataListOfPositionRegionClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The activity is passed explicitly because the target is static.
        DataListOfPositionActivity.onRegionClick(activity, view);
    }
}
