package com.zalterix.cloud.activity.learn;

import android.view.View;

/**
 * Forwards to onFourthClick; which view it serves is decided where create is called.
 */
final class DataListOfPositionFourthClickListener implements View.OnClickListener {

    private final DataListOfPositionActivity activity;

    private DataListOfPositionFourthClickListener(DataListOfPositionActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DataListOfPositionActivity activity) {
        return new DataListOfPositionFourthClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        DataListOfPositionActivity.onFourthClick(activity, view);
    }
}
