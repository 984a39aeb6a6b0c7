package com.zalterix.cloud.activity.examination;

import android.view.View;

/**
 * Sends view clicks to DataWrongListActivity.onSecondClick, along with the bound activity.
 */
final class DataWrongListSecondClickListener implements View.OnClickListener {
    private final DataWrongListActivity activity;

    private DataWrongListSecondClickListener(DataWrongListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DataWrongListActivity activity) {
        return new DataWrongListSecondClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        DataWrongListActivity.onSecondClick(activity, v);
    }
}
