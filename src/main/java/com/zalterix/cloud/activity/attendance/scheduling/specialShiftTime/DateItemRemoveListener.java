/*
 * Adapts WeekDayAdapter's delete callback to DateSettingActivity.deleteDate, forwarding the
 * adapter position unchanged together with the activity captured by create, which is the only way
 * to build one because the constructor is private.
 */
package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.zalterix.cloud.attendance.scheduling.adapter2.WeekDayAdapter;

final class DateItemRemoveListener implements WeekDayAdapter.OnDeleteListener{

    private final DateSettingActivity activity;

    private DateItemRemoveListener(DateSettingActivity activity) {
        this.activity = activity;
    }

    public static WeekDayAdapter.OnDeleteListener create(DateSettingActivity activity){
        return new DateItemRemoveListener(activity);
    }

    @Override
    public void onDelete(int position) {
        DateSettingActivity.deleteDate(activity, position);
    }
}
