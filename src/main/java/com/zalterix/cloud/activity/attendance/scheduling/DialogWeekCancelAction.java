package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

/**
 * Cancel-button callback of the week dialog. Only the dialog is passed, because onWeekDialogCancel
 * takes no activity.
 */
final class DialogWeekCancelAction implements DialogButtonListener {
    private final ConfirmDialog dialog;
    private DialogWeekCancelAction(ConfirmDialog argDialog) {
        this.dialog = argDialog;
    }

    public static DialogButtonListener create(ConfirmDialog dialog) {
        return new DialogWeekCancelAction(dialog);
    }

    @Override
    public void onClick() {
        NSchedulingActivity.onWeekDialogCancel(dialog);
    }
}
