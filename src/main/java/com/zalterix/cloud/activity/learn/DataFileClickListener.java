/*
 * Sends a view click to the activity's static onFileClick, passing the activity captured at
 * creation and the view that was clicked.
 */
package com.zalterix.cloud.activity.learn;

import android.view.View;

final class DataFileClickListener implements View.OnClickListener {

    private final DataFileActivity activity;

    private DataFileClickListener(DataFileActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DataFileActivity activity) {
        return new DataFileClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        DataFileActivity.onFileClick(activity, view);
    }
}
