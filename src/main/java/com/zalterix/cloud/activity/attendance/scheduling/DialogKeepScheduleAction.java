package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

/**
 * No-button callback of the overwrite dialog, which keeps the existing schedule. The activity and
 * dialog are captured when it is created and passed to onKeepSchedule on click.
 */
final class DialogKeepScheduleAction implements DialogButtonListener {

    private final NSchedulingActivity activity;
    private final ConfirmDialog dialog;
    private DialogKeepScheduleAction(NSchedulingActivity act, ConfirmDialog argDialog) {
        this.activity = act;
        this.dialog = argDialog;
    }

    public static DialogButtonListener create(NSchedulingActivity activity, ConfirmDialog confirmDialog) {
        return new DialogKeepScheduleAction(activity, confirmDialog);
    }

    @Override
    public void onClick() {
        NSchedulingActivity.onKeepSchedule(activity, dialog);
    }
}
