package com.zalterix.cloud.activity.attendance.approval.punchCard;

import com.zalterix.cloud.widget.dialog.ButtonDialog;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;

/**
 * Holds only the confirm dialog, not the activity. On a press it passes that dialog to the static
 * onReduceCancel.
 */
final class ChoosePunchDateCancelListener implements ButtonDialog.DialogButtonListener {
    private final ConfirmDialog confirmDialog;

    private ChoosePunchDateCancelListener(ConfirmDialog confirmDialog) {
        this.confirmDialog = confirmDialog;
    }

    public static ButtonDialog.DialogButtonListener create(ConfirmDialog confirmDialog) {
        return new ChoosePunchDateCancelListener(confirmDialog);
    }

    @Override
    public void onClick() {
        ChoosePunchDateActivity.onReduceCancel(confirmDialog);
    }
}
