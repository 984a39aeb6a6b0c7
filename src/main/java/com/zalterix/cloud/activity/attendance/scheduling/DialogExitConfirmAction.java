package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

/**
 * Confirm-button callback of the exit dialog. Fields are declared dialog first, but the constructor
 * and onExitConfirm both take the activity first.
 */
final class DialogExitConfirmAction implements DialogButtonListener {
    private final ConfirmDialog dialog;
    private final NSchedulingActivity activity;
    private DialogExitConfirmAction(NSchedulingActivity argActivity, ConfirmDialog argDialog) {
        this.activity = argActivity;
        this.dialog = argDialog;
    }

    public static DialogButtonListener create(NSchedulingActivity activity, ConfirmDialog confirmDialog) {
        return new DialogExitConfirmAction(activity, confirmDialog);
    }

    @Override
    public void onClick() {
        NSchedulingActivity.onExitConfirm(activity, dialog);
    }
}
