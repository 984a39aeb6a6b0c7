/*
 * A picker dialog action callback that calls ScheduleOfManualActivity.onPickerAction with the
 * activity and text captured when create ran.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.dialog.PickerDialogs;

final class ManualOverwriteDialogFactory implements PickerDialogs.ActionCallback {

    private final ScheduleOfManualActivity activity;
    /**
     * The field is final and a String cannot change, so every action reports the text given to
     * create, whatever happens to the caller's variable afterwards.
     */
    private final String text;

    private ManualOverwriteDialogFactory(ScheduleOfManualActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public static PickerDialogs.ActionCallback create(ScheduleOfManualActivity activity, String text) {
        return new ManualOverwriteDialogFactory(activity, text);
    }

    @Override
    public void onAction() {
        // onPickerAction is static, so the activity is supplied explicitly.
        ScheduleOfManualActivity.onPickerAction(activity, text);
    }
}
