/*
 * Wraps a static handler that takes the activity first as a View.OnClickListener, so a view click
 * starts not-punch handling for the bound activity.
 */
package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

/**
 * Same shape as RecordClickListener, but routes clicks to onNotPunchClick.
 */
final class RecordNotPunchClickListener implements View.OnClickListener {
    /**
     * Held strongly, so the activity stays reachable while a view keeps this listener.
     */
    private final PunchCardRecordActivity activity;

    private RecordNotPunchClickListener(PunchCardRecordActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PunchCardRecordActivity activity) {
        return new RecordNotPunchClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        PunchCardRecordActivity.onNotPunchClick(activity, v);
    }
}
