package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

/**
 * Same shape as RecordClickListener, but routes clicks to the fourth handler, onRecordFourthClick.
 */
final class RecordFourthClickListener implements View.OnClickListener {
    private final PunchCardRecordActivity activity;

    private RecordFourthClickListener(PunchCardRecordActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PunchCardRecordActivity activity) {
        return new RecordFourthClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        PunchCardRecordActivity.onRecordFourthClick(activity, v);
    }
}
