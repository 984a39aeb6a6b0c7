/*
 * Holds one ConfirmDialog in a final field and forwards every click to the static
 * NSchedulingActivity.onExitCancel, so a listener stays bound to the dialog it was built with.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

/**
 * Cancel-button callback of the exit dialog. Only the dialog is passed to onExitCancel.
 */
final class DialogExitCancelAction implements DialogButtonListener {
    private final ConfirmDialog dialog;
    private DialogExitCancelAction(ConfirmDialog argDialog) {
        this.dialog = argDialog;
    }

    /**
     * Returns a new instance on every call; one listener is never shared between dialogs.
     */
    public static DialogButtonListener create(ConfirmDialog dialog) {
        return new DialogExitCancelAction(dialog);
    }

    @Override
    public void onClick() {
        NSchedulingActivity.onExitCancel(dialog);
    }
}
