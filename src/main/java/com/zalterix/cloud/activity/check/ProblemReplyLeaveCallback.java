package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;

/**
 * Button listener that passes both the activity and its own ConfirmDialog to leaveReply, so the
 * handler receives the dialog that was pressed.
 */
final class ProblemReplyLeaveCallback implements BaseDialog.DialogButtonListener {
    private final ProblemReplyActivity activity;
    private final ConfirmDialog dialog;

    private ProblemReplyLeaveCallback(ProblemReplyActivity problemReplyActivity, ConfirmDialog confirmDialog) {
        this.activity = problemReplyActivity;
        this.dialog = confirmDialog;
    }

    public static BaseDialog.DialogButtonListener create(ProblemReplyActivity problemReplyActivity, ConfirmDialog confirmDialog) {
        return new ProblemReplyLeaveCallback(problemReplyActivity, confirmDialog);
    }

    @Override
    public void onClick() {
        ProblemReplyActivity.leaveReply(this.activity, this.dialog);
    }
}
