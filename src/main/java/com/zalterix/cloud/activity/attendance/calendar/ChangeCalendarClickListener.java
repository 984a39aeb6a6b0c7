package com.zalterix.cloud.activity.attendance.calendar;

import android.view.View;

 final class ChangeCalendarClickListener implements View.OnClickListener {
    private final ChangeCalendarActivtiy activity;

    private ChangeCalendarClickListener(ChangeCalendarActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create( ChangeCalendarActivtiy activity) {
        return new ChangeCalendarClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // Passes each click to ChangeCalendarActivtiy.onDateViewClick, along with the activity it
        // was created for and the view.
        ChangeCalendarActivtiy.onDateViewClick(activity, v);
    }
}
