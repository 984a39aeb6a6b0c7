package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

/**
 * Same shape as RecordClickListener, but routes clicks to the fifth handler, onRecordFifthClick.
 */
final class RecordFifthClickListener implements View.OnClickListener {
    private final PunchCardRecordActivity activity;

    private RecordFifthClickListener(PunchCardRecordActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PunchCardRecordActivity activity) {
        return new RecordFifthClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        PunchCardRecordActivity.onRecordFifthClick(activity, v);
    }
}
