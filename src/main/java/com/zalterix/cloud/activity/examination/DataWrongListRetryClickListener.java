/*
 * create binds one DataWrongListActivity, and the listener holds it for its lifetime. Nothing
 * filters or counts clicks, so each tap yields one onRetryClick call.
 */
package com.zalterix.cloud.activity.examination;

import android.view.View;

/**
 * Sends view clicks to DataWrongListActivity.onRetryClick, along with the bound activity.
 */
final class DataWrongListRetryClickListener implements View.OnClickListener {
    private final DataWrongListActivity activity;

    private DataWrongListRetryClickListener(DataWrongListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DataWrongListActivity activity) {
        return new DataWrongListRetryClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // The method is static, so the activity is an explicit argument.
        DataWrongListActivity.onRetryClick(activity, v);
    }
}
