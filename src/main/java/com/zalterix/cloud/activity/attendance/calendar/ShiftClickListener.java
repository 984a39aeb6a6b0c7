package com.zalterix.cloud.activity.attendance.calendar;

import android.view.View;

 final class ShiftClickListener implements View.OnClickListener {
    private final ShiftCalendarActivtiy activity;

    private ShiftClickListener(ShiftCalendarActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ShiftCalendarActivtiy activity) {
        return new ShiftClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // Passes each click to ShiftCalendarActivtiy.onDateTextClick, along with the stored activity
        // and the view.
        ShiftCalendarActivtiy.onDateTextClick(activity, v);
    }
}
