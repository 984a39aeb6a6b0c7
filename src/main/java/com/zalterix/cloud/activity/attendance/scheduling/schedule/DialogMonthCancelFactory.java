package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogListeners;

/**
 * Month dialog cancel listener that keeps only the dialog, so onMonthDialogCancel gets no activity
 * reference.
 */
final class DialogMonthCancelFactory implements DialogListeners.DialogButtonListener {

    private final ConfirmDialog dialog;

    private DialogMonthCancelFactory(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public static DialogListeners.DialogButtonListener create(ConfirmDialog dialog) {
        return new DialogMonthCancelFactory(dialog);
    }

    @Override
    public void onClick() {
        ScheduleOfAutoActivity.onMonthDialogCancel(dialog);
    }
}
