package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

/**
 * Reset-button callback. Only the dialog is passed, because onDialogReset takes no activity.
 */
final class DialogResetAction implements DialogButtonListener {
    private final ConfirmDialog dialog;
    private DialogResetAction(ConfirmDialog argDialog) {
        this.dialog = argDialog;
    }

    public static DialogButtonListener create(ConfirmDialog dialog) {
        return new DialogResetAction(dialog);
    }

    @Override
    public void onClick() {
        NSchedulingActivity.onDialogReset(dialog);
    }
}
