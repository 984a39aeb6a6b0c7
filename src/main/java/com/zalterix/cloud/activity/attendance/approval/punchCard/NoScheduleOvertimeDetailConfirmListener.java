package com.zalterix.cloud.activity.attendance.approval.punchCard;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;

/**
 * Prompt confirm callback that hands back the dialog it was built with. Reuse it only with that
 * same ConfirmDialog instance.
 */
final class NoScheduleOvertimeDetailConfirmListener implements ConfirmDialog.OnConfirmListener {
    private final NoScheduleOvertimeDetailActivity activity;
    private final ConfirmDialog dialog;

    private NoScheduleOvertimeDetailConfirmListener(NoScheduleOvertimeDetailActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static ConfirmDialog.OnConfirmListener create(NoScheduleOvertimeDetailActivity activity, ConfirmDialog dialog) {
        return new NoScheduleOvertimeDetailConfirmListener(activity, dialog);
    }

    @Override
    public void onConfirm() {
        // The dialog passed here is the one captured at creation.
        NoScheduleOvertimeDetailActivity.onRevokeConfirm(activity, dialog);
    }
}
