package com.zalterix.cloud.activity.attendance.calendar;

import android.view.View;

 final class OvertimeClickListener implements View.OnClickListener {
    private final OvertimeCalendarActivity activity;

    private OvertimeClickListener(OvertimeCalendarActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(OvertimeCalendarActivity activity) {
        return new OvertimeClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // Passes each click to OvertimeCalendarActivity.onDateClick, along with the activity it
        // was created for and the view.
        OvertimeCalendarActivity.onDateClick(activity, v);
    }
}
