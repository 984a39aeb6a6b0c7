/*
 * Lets a view start punch-card handling by handing the activity fixed at creation and the clicked
 * view to a static method of PunchCardRecordActivity on each click.
 */
package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

/**
 * Same shape as RecordClickListener, but routes clicks to onPunchCardClick.
 */
final class RecordPunchCardClickListener implements View.OnClickListener {
    private final PunchCardRecordActivity activity;

    /**
     * Private, so create is the only way to get an instance.
     */
    private RecordPunchCardClickListener(PunchCardRecordActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PunchCardRecordActivity activity) {
        return new RecordPunchCardClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        PunchCardRecordActivity.onPunchCardClick(activity, v);
    }
}
