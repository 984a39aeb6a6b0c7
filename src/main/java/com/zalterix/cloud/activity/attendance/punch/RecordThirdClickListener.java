package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

/**
 * Same shape as RecordClickListener, but routes clicks to the third handler, onRecordThirdClick.
 */
final class RecordThirdClickListener implements View.OnClickListener {
    private final PunchCardRecordActivity activity;

    private RecordThirdClickListener(PunchCardRecordActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PunchCardRecordActivity activity) {
        return new RecordThirdClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        PunchCardRecordActivity.onRecordThirdClick(activity, v);
    }
}
