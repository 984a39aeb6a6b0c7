/*
 * Turns a dialog button click into ScheduleOfWeekActivity.onOverwriteConfirm with the activity and
 * dialog captured by create.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogListeners;

/**
 * This takes the same arguments as WeekOverwriteCancelListener, so a mix-up compiles but triggers
 * the cancel handler instead.
 */
final class WeekOverwriteConfirmListener implements DialogListeners.DialogButtonListener {

    private final ScheduleOfWeekActivity activity;
    private final ConfirmDialog dialog;

    private WeekOverwriteConfirmListener(ScheduleOfWeekActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static DialogListeners.DialogButtonListener create(ScheduleOfWeekActivity activity, ConfirmDialog dialog) {
        return new WeekOverwriteConfirmListener(activity, dialog);
    }

    @Override
    public void onClick() {
        // onOverwriteConfirm is static, so the captured activity goes in as its first argument.
        ScheduleOfWeekActivity.onOverwriteConfirm(activity, dialog);
    }
}
