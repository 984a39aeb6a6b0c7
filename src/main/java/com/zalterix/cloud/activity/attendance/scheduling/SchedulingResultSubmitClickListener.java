package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Clicks reach onSubmit with the clicked view, kept separate from onClick so submit handling stays
 * distinct.
 */
final class SchedulingResultSubmitClickListener implements View.OnClickListener {

    private final SchedulingResultActivtiy activity;

    private SchedulingResultSubmitClickListener(SchedulingResultActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SchedulingResultActivtiy activity) {
        return new SchedulingResultSubmitClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onSubmit(v);
    }
}
