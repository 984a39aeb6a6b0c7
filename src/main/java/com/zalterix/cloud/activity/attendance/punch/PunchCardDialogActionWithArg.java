/*
 * Keeps both a PunchCardActivity and a ConfirmDialog, unlike the dialog-only variant. Each press
 * hands both of them to PunchCardActivity.onDialogConfirmWithArg.
 */
package com.zalterix.cloud.activity.attendance.punch;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogButtons;

final class PunchCardDialogActionWithArg implements DialogButtons.DialogButtonListener {
    private final PunchCardActivity activity;
    /**
     * Both references are final and set once in the private constructor, so the pair stays fixed
     * for the listener's life.
     */
    private final ConfirmDialog dialog;

    private PunchCardDialogActionWithArg(PunchCardActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static DialogButtons.DialogButtonListener create(PunchCardActivity activity, ConfirmDialog dialog) {
        return new PunchCardDialogActionWithArg(activity, dialog);
    }

    @Override
    public void onClick() {
        PunchCardActivity.onDialogConfirmWithArg(activity, dialog);
    }
}
