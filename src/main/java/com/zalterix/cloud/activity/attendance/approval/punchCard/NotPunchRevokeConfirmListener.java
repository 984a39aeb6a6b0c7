/*
 * PromptDialog confirm callback that forwards the owning NotPunchAppealDetailActivity and that
 * dialog to the static handleRevokeConfirm. The handler thus gets the dialog that raised the
 * confirm.
 */
package com.zalterix.cloud.activity.attendance.approval.punchCard;

import com.zalterix.cloud.dialog.PromptDialog;

final class NotPunchRevokeConfirmListener implements PromptDialog.OnPromptConfirmListener {
    private final NotPunchAppealDetailActivity activity;
    private final PromptDialog dialog;

    private NotPunchRevokeConfirmListener(NotPunchAppealDetailActivity activity, PromptDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * A new listener is built for each dialog and bound to it.
     */
    public static PromptDialog.OnPromptConfirmListener create(NotPunchAppealDetailActivity activity, PromptDialog dialog) {
        return new NotPunchRevokeConfirmListener(activity, dialog);
    }

    @Override
    public void onConfirm() {
        NotPunchAppealDetailActivity.handleRevokeConfirm(activity, dialog);
    }
}
