/*
 * Calls onDateClick on the SchedulingResultActivtiy held since creation, passing the clicked view
 * through unchanged.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Month header clicks reach onDateClick, which opens the year view.
 */
final class SchedulingResultDateClickListener implements View.OnClickListener {

    private final SchedulingResultActivtiy activity;

    private SchedulingResultDateClickListener(SchedulingResultActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SchedulingResultActivtiy activity) {
        return new SchedulingResultDateClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the field directly, so a null activity stored by create fails here with
        // NullPointerException on click.
        activity.onDateClick(v);
    }
}
