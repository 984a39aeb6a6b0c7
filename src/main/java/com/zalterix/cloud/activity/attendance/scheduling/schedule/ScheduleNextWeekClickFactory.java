/*
 * Turns a View click into a call to the static ScheduleActivity.onNextWeekClick, adding the
 * activity bound in create().
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import android.view.View;

/**
 * Click listener that routes view clicks to ScheduleActivity.onNextWeekClick with the captured
 * activity.
 */
final class ScheduleNextWeekClickFactory implements View.OnClickListener {

    /**
     * Set once, so the listener keeps this same activity reachable while the listener itself is
     * referenced.
     */
    private final ScheduleActivity activity;

    private ScheduleNextWeekClickFactory(ScheduleActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ScheduleActivity activity) {
        return new ScheduleNextWeekClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        ScheduleActivity.onNextWeekClick(activity, v);
    }
}
