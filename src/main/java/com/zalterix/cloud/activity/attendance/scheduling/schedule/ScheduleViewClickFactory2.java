package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import android.view.View;

/**
 * Click listener that routes view clicks to ScheduleActivity.onSecondViewClick with the captured
 * activity.
 */
final class ScheduleViewClickFactory2 implements View.OnClickListener {

    private final ScheduleActivity activity;

    private ScheduleViewClickFactory2(ScheduleActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ScheduleActivity activity) {
        return new ScheduleViewClickFactory2(activity);
    }

    @Override
    public void onClick(View v) {
        ScheduleActivity.onSecondViewClick(activity, v);
    }
}
