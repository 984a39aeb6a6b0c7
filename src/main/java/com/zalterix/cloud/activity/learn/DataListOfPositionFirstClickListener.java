package com.zalterix.cloud.activity.learn;

import android.view.View;

/**
 * Forwards to onFirstClick; which view it serves is decided where create is called.
 */
final class DataListOfPositionFirstClickListener implements View.OnClickListener {

    private final DataListOfPositionActivity activity;

    private DataListOfPositionFirstClickListener(DataListOfPositionActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DataListOfPositionActivity activity) {
        return new DataListOfPositionFirstClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        DataListOfPositionActivity.onFirstClick(activity, view);
    }
}
