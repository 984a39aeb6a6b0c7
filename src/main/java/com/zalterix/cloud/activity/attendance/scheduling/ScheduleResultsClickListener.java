/*
 * Sends View clicks to ScheduleResultsOfManagementActivity.onScheduleResultsClick, keeping the
 * activity given to create as its only state.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class ScheduleResultsClickListener implements View.OnClickListener {

    private final ScheduleResultsOfManagementActivity activity;

    private ScheduleResultsClickListener(ScheduleResultsOfManagementActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ScheduleResultsOfManagementActivity activity) {
        return new ScheduleResultsClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // One listener may be set on several views; whichever view was clicked is passed along
        // unchanged.
        activity.onScheduleResultsClick(v);
    }
}
