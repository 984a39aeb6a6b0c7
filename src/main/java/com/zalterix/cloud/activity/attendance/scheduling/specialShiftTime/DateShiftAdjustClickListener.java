/*
 * Forwards StoreShiftAdapter's adjust callback to DateSettingActivity.adjustShiftTime with the
 * tapped position and the activity captured at creation, so the activity's static handler does all
 * the work; create is the only entry point.
 */
package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.zalterix.cloud.scheduling.adapter.StoreShiftAdapter;

final class DateShiftAdjustClickListener implements StoreShiftAdapter.OnAdjustClickListener{

    private final DateSettingActivity activity;

    private DateShiftAdjustClickListener(DateSettingActivity activity) {
        this.activity = activity;
    }

    public static StoreShiftAdapter.OnAdjustClickListener create(DateSettingActivity activity){
        return new DateShiftAdjustClickListener(activity);
    }

    @Override
    public void onAdjust(int position) {
        DateSettingActivity.adjustShiftTime(activity, position);
    }
}
