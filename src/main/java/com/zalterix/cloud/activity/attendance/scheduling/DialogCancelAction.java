/*
 * Button callback for a ConfirmDialog that passes only the captured dialog to
 * NSchedulingActivity.onDialogCancel on each click; no activity reference is kept.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

final class DialogCancelAction implements DialogButtonListener {

    private final ConfirmDialog dialog;
    private DialogCancelAction(ConfirmDialog argDialog) {
        this.dialog = argDialog;
    }

    /**
     * Each call builds a new listener tied to the given dialog.
     */
    public static DialogButtonListener create(ConfirmDialog dialog) {
        return new DialogCancelAction(dialog);
    }

    @Override
    public void onClick() {
        NSchedulingActivity.onDialogCancel(dialog);
    }
}
