package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

/**
 * Confirm-button callback. Both the activity and the dialog are captured when it is created and
 * passed to onDialogConfirm on click.
 */
final class DialogConfirmAction implements DialogButtonListener {

    private final NSchedulingActivity activity;
    private final ConfirmDialog dialog;
    private DialogConfirmAction(NSchedulingActivity act, ConfirmDialog argDialog) {
        this.activity = act;
        this.dialog = argDialog;
    }

    public static DialogButtonListener create(NSchedulingActivity activity, ConfirmDialog confirmDialog) {
        return new DialogConfirmAction(activity, confirmDialog);
    }

    @Override
    public void onClick() {
        NSchedulingActivity.onDialogConfirm(activity, dialog);
    }
}
