/*
 * Turns a dialog button click into ScheduleOfMonthActivity.onOverwriteCancel with the activity and
 * dialog captured by create.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogListeners;

/**
 * This takes exactly the same arguments as OverwriteConfirmListener, so using one in place of the
 * other compiles but calls the opposite handler.
 */
final class OverwriteCancelListener implements DialogListeners.DialogButtonListener {

    private final ScheduleOfMonthActivity activity;
    private final ConfirmDialog dialog;

    private OverwriteCancelListener(ScheduleOfMonthActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static DialogListeners.DialogButtonListener create(ScheduleOfMonthActivity activity, ConfirmDialog dialog) {
        return new OverwriteCancelListener(activity, dialog);
    }

    @Override
    public void onClick() {
        // The static target needs the activity passed explicitly, alongside the dialog that was
        // clicked.
        ScheduleOfMonthActivity.onOverwriteCancel(activity, dialog);
    }
}
