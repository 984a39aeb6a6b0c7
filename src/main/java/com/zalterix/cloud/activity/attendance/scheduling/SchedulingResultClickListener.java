package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Retry clicks go to onClick. Title, month header and back each have their own listener and
 * activity method.
 */
final class SchedulingResultClickListener implements View.OnClickListener {

    private final SchedulingResultActivtiy activity;

    private SchedulingResultClickListener(SchedulingResultActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SchedulingResultActivtiy activity) {
        return new SchedulingResultClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
