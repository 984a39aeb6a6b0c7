/*
 * Routes NormalWeekAdapter delete events to the static removeShiftAt of the
 * WeekShiftSettingActivity supplied to create.
 */
package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.zalterix.cloud.attendance.scheduling.adapter.NormalWeekAdapter;

/**
 * Handles NormalWeekAdapter delete clicks; the position goes unchanged to removeShiftAt on the
 * held activity.
 */
final class WeekShiftDeleteListener implements NormalWeekAdapter.OnDeleteListener {
    /**
     * Set once and final, so every delete event from this listener reaches the same activity.
     */
    private final WeekShiftSettingActivity activity;

    private WeekShiftDeleteListener(WeekShiftSettingActivity activity) {
        this.activity = activity;
    }

    public static NormalWeekAdapter.OnDeleteListener create(WeekShiftSettingActivity activity) {
        return new WeekShiftDeleteListener(activity);
    }

    @Override
    public void onDelete(int position) {
        // No range check here; the adapter's position is passed on as is.
        WeekShiftSettingActivity.removeShiftAt(activity, position);
    }
}
