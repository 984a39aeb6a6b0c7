package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Adapts the static onEditClick to View.OnClickListener, with the activity bound at creation.
 */
final class ScheduleEditClickListener implements View.OnClickListener {
    private final NSchedulingActivity activity;

        private ScheduleEditClickListener(NSchedulingActivity argActivity) {
        this.activity = argActivity;
    }

    public static View.OnClickListener create(NSchedulingActivity activity) {
        return new ScheduleEditClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        NSchedulingActivity.onEditClick(activity, v);
    }
}
