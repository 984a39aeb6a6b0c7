package com.zalterix.cloud.activity.attendance.calendar;

import android.view.View;

 final class AppealSupplyTimeClickListener implements View.OnClickListener {
    private final AppealCalendarActivity activity;

    private AppealSupplyTimeClickListener(AppealCalendarActivity activity) {
        this.activity = activity;
    }


    public static View.OnClickListener create( AppealCalendarActivity activity) {
        return new AppealSupplyTimeClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // Passes each click to AppealCalendarActivity.onSupplyTimeClick, along with the activity it
        // was created for and the view.
        AppealCalendarActivity.onSupplyTimeClick(activity, v);
    }
}
