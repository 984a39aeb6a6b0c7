/*
 * Routes a view click to the back handler of the PunchCardRecordActivity captured at creation,
 * through a static call that takes the activity as its first argument.
 */
package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

/**
 * Same shape as RecordClickListener, but routes clicks to onBackClick.
 */
final class RecordBackClickListener implements View.OnClickListener {
    private final PunchCardRecordActivity activity;

    private RecordBackClickListener(PunchCardRecordActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PunchCardRecordActivity activity) {
        return new RecordBackClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed on unchanged.
        PunchCardRecordActivity.onBackClick(activity, v);
    }
}
