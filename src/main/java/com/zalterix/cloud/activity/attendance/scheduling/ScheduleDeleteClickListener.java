package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Routes delete clicks to onDeleteClick along with the activity bound at creation.
 */
final class ScheduleDeleteClickListener implements View.OnClickListener {
    private final NSchedulingActivity activity;

    private ScheduleDeleteClickListener(NSchedulingActivity argActivity) {
        this.activity = argActivity;
    }

    public static View.OnClickListener create(NSchedulingActivity activity) {
        return new ScheduleDeleteClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        NSchedulingActivity.onDeleteClick(activity, v);
    }
}
