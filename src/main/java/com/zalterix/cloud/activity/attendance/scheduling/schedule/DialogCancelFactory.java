/*
 * Turns a dialog button click into ScheduleOfAutoActivity.onDialogCancel with the dialog captured
 * in create. No activity reference is kept.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogListeners;

final class DialogCancelFactory implements DialogListeners.DialogButtonListener {

    private final ConfirmDialog dialog;

    private DialogCancelFactory(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public static DialogListeners.DialogButtonListener create(ConfirmDialog dialog) {
        return new DialogCancelFactory(dialog);
    }

    @Override
    public void onClick() {
        // Every click passes the same dialog instance, fixed when create ran.
        ScheduleOfAutoActivity.onDialogCancel(dialog);
    }
}
