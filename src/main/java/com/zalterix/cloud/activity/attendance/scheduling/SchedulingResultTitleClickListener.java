/*
 * Calls onTitleClick on the SchedulingResultActivtiy held since creation, passing along the
 * clicked view.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Title clicks reach onTitleClick, which reloads the data.
 */
final class SchedulingResultTitleClickListener implements View.OnClickListener {

    private final SchedulingResultActivtiy activity;

    private SchedulingResultTitleClickListener(SchedulingResultActivtiy activity) {
        this.activity = activity;
    }

    /**
     * The private constructor leaves this as the sole factory, and it returns a fresh listener on
     * every call.
     */
    public static View.OnClickListener create(SchedulingResultActivtiy activity) {
        return new SchedulingResultTitleClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onTitleClick(v);
    }
}
