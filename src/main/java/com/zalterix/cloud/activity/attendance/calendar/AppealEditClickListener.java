package com.zalterix.cloud.activity.attendance.calendar;

import android.view.View;

 final class AppealEditClickListener implements View.OnClickListener{
    private final AppealCalendarActivity activity;

    private AppealEditClickListener(AppealCalendarActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create( AppealCalendarActivity activity) {
        return new AppealEditClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // Passes each click to AppealCalendarActivity.onSupplyStoreClick, along with the stored activity
        // and the clicked view.
        AppealCalendarActivity.onSupplyStoreClick(activity, v);
    }
}
