package com.zalterix.cloud.activity.attendance.calendar;

import android.view.View;

 /**
  * Passes each click to AppealCalendarActivity.onDateViewClick, along with the activity it was
  * created for and the clicked view.
  */
 final class AppealDateClickListener implements View.OnClickListener{
    private final AppealCalendarActivity activity;

    private AppealDateClickListener(AppealCalendarActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create( AppealCalendarActivity activity) {
        return new AppealDateClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        AppealCalendarActivity.onDateViewClick(activity, v);
    }
}
