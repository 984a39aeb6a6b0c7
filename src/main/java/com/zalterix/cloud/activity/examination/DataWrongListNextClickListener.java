/*
 * create binds one DataWrongListActivity and keeps no state beyond that reference. Every click,
 * repeated or not, reaches onNextClick once.
 */
package com.zalterix.cloud.activity.examination;

import android.view.View;

/**
 * Sends view clicks to DataWrongListActivity.onNextClick, along with the bound activity.
 */
final class DataWrongListNextClickListener implements View.OnClickListener {
    private final DataWrongListActivity activity;

    private DataWrongListNextClickListener(DataWrongListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DataWrongListActivity activity) {
        return new DataWrongListNextClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed on as received.
        DataWrongListActivity.onNextClick(activity, v);
    }
}
