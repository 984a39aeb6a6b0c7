/*
 * A picker dialog action callback that calls ScheduleOfAutoActivity.onPickerAction with the
 * activity and text captured in create.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.dialog.PickerDialogs;

final class ScheduleDialogFactory implements PickerDialogs.ActionCallback {

    private final ScheduleOfAutoActivity activity;
    /**
     * This is final and set once, so every action sends the text given to create.
     */
    private final String text;

    private ScheduleDialogFactory(ScheduleOfAutoActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public static PickerDialogs.ActionCallback create(ScheduleOfAutoActivity activity, String text) {
        return new ScheduleDialogFactory(activity, text);
    }

    @Override
    public void onAction() {
        // onPickerAction is static, so the activity is passed explicitly.
        ScheduleOfAutoActivity.onPickerAction(activity, text);
    }
}
