/*
 * Turns a dialog button click into ScheduleOfMonthActivity.onOverwriteConfirm with the activity
 * and dialog captured by create.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogListeners;

/**
 * This has the same constructor arguments as OverwriteCancelListener, so mixing the two up still
 * compiles but triggers the other handler.
 */
final class OverwriteConfirmListener implements DialogListeners.DialogButtonListener {

    private final ScheduleOfMonthActivity activity;
    private final ConfirmDialog dialog;

    private OverwriteConfirmListener(ScheduleOfMonthActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static DialogListeners.DialogButtonListener create(ScheduleOfMonthActivity activity, ConfirmDialog dialog) {
        return new OverwriteConfirmListener(activity, dialog);
    }

    @Override
    public void onClick() {
        // onOverwriteConfirm is static, so the captured activity is handed to it as the first
        // argument.
        ScheduleOfMonthActivity.onOverwriteConfirm(activity, dialog);
    }
}
