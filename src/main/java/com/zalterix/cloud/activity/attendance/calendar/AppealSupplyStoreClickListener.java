package com.zalterix.cloud.activity.attendance.calendar;

import android.view.View;

 final class AppealSupplyStoreClickListener implements View.OnClickListener{
    private final AppealCalendarActivity activity;

    private AppealSupplyStoreClickListener(AppealCalendarActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create( AppealCalendarActivity activity) {
        return new AppealSupplyStoreClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // Passes each click to AppealCalendarActivity.onSupplyStoreClick, along with the stored activity
        // and the clicked view.
        AppealCalendarActivity.onSupplyStoreClick(activity, v);
    }
}
