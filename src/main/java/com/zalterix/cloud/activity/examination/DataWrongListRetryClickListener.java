package com.zalterix.cloud.activity.examination;

import android.view.View;

/**
 * Sends view clicks to DataWrongListActivity.onThirdClick, along with the bound activity.
 */
final class DataWrongListThirdClickListener implements View.OnClickListener {
    private final DataWrongListActivity activity;

    private DataWrongListThirdClickListener(DataWrongListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DataWrongListActivity activity) {
        return new DataWrongListThirdClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        DataWrongListActivity.onThirdClick(activity, v);
    }
}
