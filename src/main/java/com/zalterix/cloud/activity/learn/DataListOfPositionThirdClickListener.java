package com.zalterix.cloud.activity.learn;

import android.view.View;

/**
 * Forwards to onThirdClick; which view it serves is decided where create is called.
 */
final class DataListOfPositionThirdClickListener implements View.OnClickListener {

    private final DataListOfPositionActivity activity;

    private DataListOfPositionThirdClickListener(DataListOfPositionActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DataListOfPositionActivity activity) {
        return new DataListOfPositionThirdClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        DataListOfPositionActivity.onThirdClick(activity, view);
    }
}
