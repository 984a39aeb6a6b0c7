package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

/**
 * Refresh-button callback. Only the dialog is passed to onDialogRefresh.
 */
final class DialogRefreshAction implements DialogButtonListener {
    private final ConfirmDialog dialog;
    private DialogRefreshAction(ConfirmDialog argDialog) {
        this.dialog = argDialog;
    }

    /**
     * A new instance is created for each dialog.
     */
    public static DialogButtonListener create(ConfirmDialog dialog) {
        return new DialogRefreshAction(dialog);
    }

    @Override
    public void onClick() {
        NSchedulingActivity.onDialogRefresh(dialog);
    }
}
