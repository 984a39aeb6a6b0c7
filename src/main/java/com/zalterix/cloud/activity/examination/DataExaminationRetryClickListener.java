/*
 * create binds one DataExaminationActivity, held for as long as the listener is. The listener
 * keeps no other state, so one instance can be reused across views.
 */
package com.zalterix.cloud.activity.examination;

import android.view.View;

/**
 * Sends view clicks to DataExaminationActivity.onRetryClick, along with the bound activity.
 */
final class DataExaminationRetryClickListener implements View.OnClickListener {
    private final DataExaminationActivity activity;

    private DataExaminationRetryClickListener(DataExaminationActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DataExaminationActivity activity) {
        return new DataExaminationRetryClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // The call is static, so the activity goes first.
        DataExaminationActivity.onRetryClick(activity, v);
    }
}
