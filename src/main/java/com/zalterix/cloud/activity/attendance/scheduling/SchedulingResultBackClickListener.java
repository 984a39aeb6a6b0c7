/*
 * Calls onBackClick on the SchedulingResultActivtiy held since creation, passing the clicked view
 * through.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Title-bar back clicks reach onBackClick with the clicked view.
 */
final class SchedulingResultBackClickListener implements View.OnClickListener {

    private final SchedulingResultActivtiy activity;

    private SchedulingResultBackClickListener(SchedulingResultActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SchedulingResultActivtiy activity) {
        return new SchedulingResultBackClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // This is an instance call on the field, so a null activity throws NullPointerException
        // here at click time.
        activity.onBackClick(v);
    }
}
