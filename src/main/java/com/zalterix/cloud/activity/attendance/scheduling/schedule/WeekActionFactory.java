/*
 * A picker dialog action callback that calls ScheduleOfWeekActivity.onPickerAction with only the
 * activity captured in create. No text or array is carried.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.dialog.PickerDialogs;

final class WeekActionFactory implements PickerDialogs.ActionCallback {

    private final ScheduleOfWeekActivity activity;

    private WeekActionFactory(ScheduleOfWeekActivity activity) {
        this.activity = activity;
    }

    public static PickerDialogs.ActionCallback create(ScheduleOfWeekActivity activity) {
        return new WeekActionFactory(activity);
    }

    @Override
    public void onAction() {
        // onPickerAction is static, so the captured activity is its sole argument.
        ScheduleOfWeekActivity.onPickerAction(activity);
    }
}
