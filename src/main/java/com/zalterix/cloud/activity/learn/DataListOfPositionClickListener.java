/*
 * Sends a view click to the activity's static onClick, passing the activity captured when the
 * listener was created and the view that was clicked.
 */
package com.zalterix.cloud.activity.learn;

import android.view.View;

final class DataListOfPositionClickListener implements View.OnClickListener {

    private final DataListOfPositionActivity activity;

    private DataListOfPositionClickListener(DataListOfPositionActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DataListOfPositionActivity activity) {
        return new DataListOfPositionClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        DataListOfPositionActivity.onClick(activity, view);
    }
}
