/*
 * A view click listener that forwards the clicked view and the captured activity to
 * ScheduleOfAutoActivity.onViewClick.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import android.view.View;

final class ScheduleClickFactory implements View.OnClickListener {

    private final ScheduleOfAutoActivity activity;

    private ScheduleClickFactory(ScheduleOfAutoActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ScheduleOfAutoActivity activity) {
        return new ScheduleClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        // Because the clicked view is passed on, one listener can serve several views, and the
        // handler can tell them apart.
        ScheduleOfAutoActivity.onViewClick(activity, v);
    }
}
