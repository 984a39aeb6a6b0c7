package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

/**
 * Clear-button callback. Fields are declared dialog first, but the constructor and onDialogClear
 * both take the activity first.
 */
final class DialogClearAction implements DialogButtonListener {
    private final ConfirmDialog dialog;
    private final NSchedulingActivity activity;
    private DialogClearAction(NSchedulingActivity argActivity, ConfirmDialog argDialog) {
        this.activity = argActivity;
        this.dialog = argDialog;
    }

    public static DialogButtonListener create(NSchedulingActivity activity, ConfirmDialog confirmDialog) {
        return new DialogClearAction(activity, confirmDialog);
    }

    @Override
    public void onClick() {
        NSchedulingActivity.onDialogClear(activity, dialog);
    }
}
