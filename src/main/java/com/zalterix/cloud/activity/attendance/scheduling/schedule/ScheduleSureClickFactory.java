/*
 * Turns a View click into a call to the static ScheduleActivity.onSureClick, adding the activity
 * bound in create().
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import android.view.View;

/**
 * Click listener that routes view clicks to ScheduleActivity.onSureClick with the captured
 * activity.
 */
final class ScheduleSureClickFactory implements View.OnClickListener {

    private final ScheduleActivity activity;

    private ScheduleSureClickFactory(ScheduleActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ScheduleActivity activity) {
        return new ScheduleSureClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed on as received, beside the captured activity.
        ScheduleActivity.onSureClick(activity, v);
    }
}
