/*
 * Turns a ClearEditText clear event into a call to
 * ScheduleResultsOfManagementActivity.onSearchClear on the activity bound at create.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.widget.ClearEditText;

final class ScheduleResultsClearTextListener implements ClearEditText.OnClearListener {

    private final ScheduleResultsOfManagementActivity activity;

    private ScheduleResultsClearTextListener(ScheduleResultsOfManagementActivity activity) {
        this.activity = activity;
    }

    public static ClearEditText.OnClearListener create(ScheduleResultsOfManagementActivity activity) {
        return new ScheduleResultsClearTextListener(activity);
    }

    @Override
    public void onClear() {
        // The clear event has no arguments, so the activity held since construction is the only
        // input needed.
        activity.onSearchClear();
    }
}
