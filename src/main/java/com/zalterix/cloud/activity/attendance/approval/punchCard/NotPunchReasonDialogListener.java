/*
 * Reason-submit callback for a RejectReasonDialog. It passes the entered text to the static
 * handleRejectReason, along with the owning NotPunchAppealDetailActivity and the dialog itself.
 */
package com.zalterix.cloud.activity.attendance.approval.punchCard;

import com.zalterix.cloud.dialog.RejectReasonDialog;

final class NotPunchReasonDialogListener implements RejectReasonDialog.ReasonSubmitListener {
    private final NotPunchAppealDetailActivity activity;
    private final RejectReasonDialog dialog;

    private NotPunchReasonDialogListener(NotPunchAppealDetailActivity activity, RejectReasonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static RejectReasonDialog.ReasonSubmitListener create(NotPunchAppealDetailActivity activity, RejectReasonDialog dialog) {
        return new NotPunchReasonDialogListener(activity, dialog);
    }

    @Override
    public void onReasonSubmit(String content) {
        // No check is made on content here; empty or blank text reaches the handler as it is.
        NotPunchAppealDetailActivity.handleRejectReason(activity, dialog, content);
    }
}
