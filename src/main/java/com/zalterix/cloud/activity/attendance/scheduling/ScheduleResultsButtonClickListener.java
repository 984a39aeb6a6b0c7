/*
 * Turns a View click into a call to ScheduleResultsOfManagementActivity.onStoreSelect on the
 * activity given to create, passing the clicked view along.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

final class ScheduleResultsButtonClickListener implements View.OnClickListener {

    private final ScheduleResultsOfManagementActivity activity;

    private ScheduleResultsButtonClickListener(ScheduleResultsOfManagementActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ScheduleResultsOfManagementActivity activity) {
        return new ScheduleResultsButtonClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // Each click forwards the view that Android delivered; nothing is filtered or cached here.
        activity.onStoreSelect(v);
    }
}
