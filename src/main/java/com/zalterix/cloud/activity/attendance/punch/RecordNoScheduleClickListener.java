/*
 * Binds one PunchCardRecordActivity to a click listener, and each click calls that activity's
 * static no-schedule handler with the activity and the clicked view.
 */
package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

/**
 * Same shape as RecordClickListener, but routes clicks to onNoScheduleClick.
 */
final class RecordNoScheduleClickListener implements View.OnClickListener {
    private final PunchCardRecordActivity activity;

    private RecordNoScheduleClickListener(PunchCardRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * Every call returns a distinct instance, and nothing is cached.
     */
    public static View.OnClickListener create(PunchCardRecordActivity activity) {
        return new RecordNoScheduleClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        PunchCardRecordActivity.onNoScheduleClick(activity, v);
    }
}
