package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;

/**
 * Holds only the dialog, with no activity, so pressing this button gives dismissDialog just that
 * ConfirmDialog.
 */
final class ProblemReplyDismissCallback implements BaseDialog.DialogButtonListener {
    private final ConfirmDialog dialog;

    private ProblemReplyDismissCallback(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    public static BaseDialog.DialogButtonListener create(ConfirmDialog confirmDialog) {
        return new ProblemReplyDismissCallback(confirmDialog);
    }

    @Override
    public void onClick() {
        ProblemReplyActivity.dismissDialog(this.dialog);
    }
}
