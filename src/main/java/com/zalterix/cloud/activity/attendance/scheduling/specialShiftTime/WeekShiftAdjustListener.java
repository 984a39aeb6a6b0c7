/*
 * Bound to one WeekShiftSettingActivity, this listener turns each StoreShiftAdapter adjust event
 * into a call to the static adjustShiftAt.
 */
package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.zalterix.cloud.scheduling.adapter.StoreShiftAdapter;

/**
 * Handles StoreShiftAdapter adjust clicks by passing the position to adjustShiftAt
 * on the held activity.
 */
final class WeekShiftAdjustListener implements StoreShiftAdapter.OnAdjustClickListener {
    private final WeekShiftSettingActivity activity;

    private WeekShiftAdjustListener(WeekShiftSettingActivity activity) {
        this.activity = activity;
    }

    public static StoreShiftAdapter.OnAdjustClickListener create(WeekShiftSettingActivity activity) {
        return new WeekShiftAdjustListener(activity);
    }

    @Override
    public void onAdjust(int position) {
        // The position is forwarded as received; checking it against the shift list is not done in
        // this class.
        WeekShiftSettingActivity.adjustShiftAt(activity, position);
    }
}
