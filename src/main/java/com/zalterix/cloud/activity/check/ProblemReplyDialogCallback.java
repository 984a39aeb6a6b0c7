package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;

/**
 * Button listener that passes both the activity and its own ConfirmDialog to leaveReply, so the
 * handler receives the dialog that was pressed.
 */
final class ProblemReplyDialogCallback implements BaseDialog.DialogButtonListener {
    private final ProblemReplyActivity arg$1;
    private final ConfirmDialog arg$2;

    private ProblemReplyDialogCallback(ProblemReplyActivity problemReplyActivity, ConfirmDialog confirmDialog) {
        this.arg$1 = problemReplyActivity;
        this.arg$2 = confirmDialog;
    }

    public static BaseDialog.DialogButtonListener create(ProblemReplyActivity problemReplyActivity, ConfirmDialog confirmDialog) {
        return new ProblemReplyDialogCallback(problemReplyActivity, confirmDialog);
    }

    @Override
    public void onClick() {
        ProblemReplyActivity.leaveReply(this.arg$1, this.arg$2);
    }
}
