/*
 * Turns a View click into a call to the static DataWrongListActivity.onClick with the activity
 * captured by create and the clicked view, holding no other state.
 */
package com.zalterix.cloud.activity.examination;

import android.view.View;

final class DataWrongListClickListener implements View.OnClickListener {
    private final DataWrongListActivity activity;

    private DataWrongListClickListener(DataWrongListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DataWrongListActivity activity) {
        return new DataWrongListClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        DataWrongListActivity.onClick(activity, v);
    }
}
