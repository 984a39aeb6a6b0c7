package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogListeners;

/**
 * Second cancel listener that keeps only the dialog, so onSecondDialogCancel gets no activity
 * reference.
 */
final class DialogCancelFactory2 implements DialogListeners.DialogButtonListener {

    private final ConfirmDialog dialog;

    private DialogCancelFactory2(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public static DialogListeners.DialogButtonListener create(ConfirmDialog dialog) {
        return new DialogCancelFactory2(dialog);
    }

    @Override
    public void onClick() {
        ScheduleOfAutoActivity.onSecondDialogCancel(dialog);
    }
}
