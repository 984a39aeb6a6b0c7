/*
 * Binds a dialog button listener to a ConfirmDialog rather than to an activity. Each press calls
 * PunchCardActivity.onDialogConfirm with that dialog alone, so the static handler gets no activity
 * reference.
 */
package com.zalterix.cloud.activity.attendance.punch;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogButtons;

final class PunchCardDialogAction implements DialogButtons.DialogButtonListener {
    private final ConfirmDialog dialog;

    private PunchCardDialogAction(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public static DialogButtons.DialogButtonListener create(ConfirmDialog dialog) {
        return new PunchCardDialogAction(dialog);
    }

    @Override
    public void onClick() {
        PunchCardActivity.onDialogConfirm(dialog);
    }
}
