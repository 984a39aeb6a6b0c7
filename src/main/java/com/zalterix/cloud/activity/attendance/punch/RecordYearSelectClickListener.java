/*
 * Connects a click to PunchCardRecordActivity's static year-select handler, passing the activity
 * held since creation and the clicked view.
 */
package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

/**
 * Same shape as RecordClickListener, but routes clicks to onYearSelectClick.
 */
final class RecordYearSelectClickListener implements View.OnClickListener {
    private final PunchCardRecordActivity activity;

    private RecordYearSelectClickListener(PunchCardRecordActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PunchCardRecordActivity activity) {
        return new RecordYearSelectClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // No view-id check is made here, so a click on any view this listener is set on reaches
        // the handler.
        PunchCardRecordActivity.onYearSelectClick(activity, v);
    }
}
