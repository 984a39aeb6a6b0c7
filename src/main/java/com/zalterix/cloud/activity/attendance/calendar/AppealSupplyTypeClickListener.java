package com.zalterix.cloud.activity.attendance.calendar;

import android.view.View;

 final class AppealSupplyTypeClickListener implements View.OnClickListener {
    private final AppealCalendarActivity activity;

    private AppealSupplyTypeClickListener(AppealCalendarActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AppealCalendarActivity activity) {
        return new AppealSupplyTypeClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // Passes each click to AppealCalendarActivity.onSupplyTypeClick, along with the activity it
        // was created for and the view.
        AppealCalendarActivity.onSupplyTypeClick(activity, v);
    }
}
