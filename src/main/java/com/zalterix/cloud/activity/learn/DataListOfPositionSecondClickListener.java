package com.zalterix.cloud.activity.learn;

import android.view.View;

/**
 * Forwards to onSecondClick; which view it serves is decided where create is called.
 */
final class DataListOfPositionSecondClickListener implements View.OnClickListener {

    private final DataListOfPositionActivity activity;

    private DataListOfPositionSecondClickListener(DataListOfPositionActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DataListOfPositionActivity activity) {
        return new DataListOfPositionSecondClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        DataListOfPositionActivity.onSecondClick(activity, view);
    }
}
