package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import android.view.View;

/**
 * Click listener that routes view clicks to ScheduleActivity.onThirdViewClick with the captured
 * activity.
 */
final class ScheduleViewClickFactory3 implements View.OnClickListener {

    private final ScheduleActivity activity;

    private ScheduleViewClickFactory3(ScheduleActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ScheduleActivity activity) {
        return new ScheduleViewClickFactory3(activity);
    }

    @Override
    public void onClick(View v) {
        ScheduleActivity.onThirdViewClick(activity, v);
    }
}
