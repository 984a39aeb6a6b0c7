/*
 * Routes AdapterView item clicks to ScheduleResultsOfManagementActivity.onItemClick on the
 * activity given to create.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;
import android.widget.AdapterView;

final class ScheduleResultsItemClickListener implements AdapterView.OnItemClickListener {

    private final ScheduleResultsOfManagementActivity activity;

    private ScheduleResultsItemClickListener(ScheduleResultsOfManagementActivity activity) {
        this.activity = activity;
    }

    public static AdapterView.OnItemClickListener create(ScheduleResultsOfManagementActivity activity) {
        return new ScheduleResultsItemClickListener(activity);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Parent, view, position and row id all pass through unchanged, so the activity sees
        // exactly what the adapter view reported.
        activity.onItemClick(parent, view, position, id);
    }
}
