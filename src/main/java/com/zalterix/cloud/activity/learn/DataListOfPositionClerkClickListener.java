/*
 * create binds one DataListOfPositionActivity. Each click calls the static onClerkClick with it
 * and the clicked view, and that view argument lets one instance serve several tiles.
 */
package com.zalterix.cloud.activity.learn;

import android.view.View;

/**
 * Forwards clerk tile clicks to onClerkClick.
 */
final class DataListOfPositionClerkClickListener implements View.OnClickListener {

    private final DataListOfPositionActivity activity;

    private DataListOfPositionClerkClickListener(DataListOfPositionActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DataListOfPositionActivity activity) {
        return new DataListOfPositionClerkClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        DataListOfPositionActivity.onClerkClick(activity, view);
    }
}
