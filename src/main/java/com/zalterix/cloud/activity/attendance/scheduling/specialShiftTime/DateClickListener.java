/*
 * Routes a click on a date view to DateSettingActivity.openDateDialog, passing the activity
 * captured at creation and the clicked view; the private constructor leaves create as the only way
 * to build one.
 */
package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import android.view.View;

final class DateClickListener implements View.OnClickListener{

    private final DateSettingActivity activity;

    private DateClickListener(DateSettingActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DateSettingActivity activity){
        return new DateClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        DateSettingActivity.openDateDialog(activity, view);
    }
}
