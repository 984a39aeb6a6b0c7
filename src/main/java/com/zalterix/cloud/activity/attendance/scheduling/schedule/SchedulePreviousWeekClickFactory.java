/*
 * Turns a View click into a call to the static ScheduleActivity.onPreviousWeekClick, adding the
 * activity bound in create().
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import android.view.View;

/**
 * Click listener that routes view clicks to ScheduleActivity.onPreviousWeekClick with the captured
 * activity.
 */
final class SchedulePreviousWeekClickFactory implements View.OnClickListener {

    private final ScheduleActivity activity;

    private SchedulePreviousWeekClickFactory(ScheduleActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new listener each call; the private constructor makes this the only way in.
     */
    public static View.OnClickListener create(ScheduleActivity activity) {
        return new SchedulePreviousWeekClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        ScheduleActivity.onPreviousWeekClick(activity, v);
    }
}
