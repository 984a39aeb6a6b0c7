/*
 * A picker dialog action callback that calls ScheduleOfMonthActivity.onPickerAction with the
 * activity and text fixed in create.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.dialog.PickerDialogs;

final class MonthOverwriteDialogFactory implements PickerDialogs.ActionCallback {

    private final ScheduleOfMonthActivity activity;
    /**
     * This is set once in the constructor, so each action carries the same text, even if the value
     * the caller held later changes.
     */
    private final String text;

    private MonthOverwriteDialogFactory(ScheduleOfMonthActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public static PickerDialogs.ActionCallback create(ScheduleOfMonthActivity activity, String text) {
        return new MonthOverwriteDialogFactory(activity, text);
    }

    @Override
    public void onAction() {
        // The activity is passed in because the target method is static.
        ScheduleOfMonthActivity.onPickerAction(activity, text);
    }
}
