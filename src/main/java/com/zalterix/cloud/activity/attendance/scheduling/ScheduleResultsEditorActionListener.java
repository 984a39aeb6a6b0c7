/*
 * Passes TextView editor actions, such as the soft keyboard's action key, to
 * ScheduleResultsOfManagementActivity.onSearchAction on the activity held from create.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.KeyEvent;
import android.widget.TextView;

final class ScheduleResultsEditorActionListener implements TextView.OnEditorActionListener {

    private final ScheduleResultsOfManagementActivity activity;

    private ScheduleResultsEditorActionListener(ScheduleResultsOfManagementActivity activity) {
        this.activity = activity;
    }

    public static TextView.OnEditorActionListener create(ScheduleResultsOfManagementActivity activity) {
        return new ScheduleResultsEditorActionListener(activity);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The activity's boolean is returned as is. By the TextView contract, true means the
        // action was handled and the default behaviour is skipped.
        return activity.onSearchAction(v, actionId, event);
    }
}
