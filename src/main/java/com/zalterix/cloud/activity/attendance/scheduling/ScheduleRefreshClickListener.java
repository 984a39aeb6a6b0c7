package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Adapts the static onRefreshClick to View.OnClickListener, with the activity bound at creation.
 */
final class ScheduleRefreshClickListener implements View.OnClickListener {
    private final NSchedulingActivity activity;

    private ScheduleRefreshClickListener(NSchedulingActivity argActivity) {
        this.activity = argActivity;
    }

    public static View.OnClickListener create(NSchedulingActivity activity) {
        return new ScheduleRefreshClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        NSchedulingActivity.onRefreshClick(activity, v);
    }
}
