package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

/**
 * Same shape as RecordClickListener, but routes clicks to the second handler, onRecordSecondClick.
 */
final class RecordSecondClickListener implements View.OnClickListener {
    private final PunchCardRecordActivity activity;

    private RecordSecondClickListener(PunchCardRecordActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PunchCardRecordActivity activity) {
        return new RecordSecondClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        PunchCardRecordActivity.onRecordSecondClick(activity, v);
    }
}
