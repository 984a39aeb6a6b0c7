package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

/**
 * Same shape as RecordClickListener, but routes clicks to the sixth handler, onRecordSixthClick.
 */
final class RecordSixthClickListener implements View.OnClickListener {
    private final PunchCardRecordActivity activity;

    private RecordSixthClickListener(PunchCardRecordActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PunchCardRecordActivity activity) {
        return new RecordSixthClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        PunchCardRecordActivity.onRecordSixthClick(activity, v);
    }
}
