package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import android.view.View;

/**
 * Click listener that routes view clicks to ScheduleActivity.onFirstViewClick with the captured
 * activity.
 */
final class ScheduleViewClickFactory implements View.OnClickListener {

    private final ScheduleActivity activity;

    private ScheduleViewClickFactory(ScheduleActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ScheduleActivity activity) {
        return new ScheduleViewClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        ScheduleActivity.onFirstViewClick(activity, v);
    }
}
