/*
 * Binds one activity and one reject dialog when created, so every submitted reason reaches the
 * static onRejectReason together with the dialog it came from. Because the dialog is fixed at
 * creation, each RejectReasonDialog needs its own listener built through create.
 */
package com.zalterix.cloud.activity.attendance.approval.punchCard;

import com.zalterix.cloud.dialog.RejectReasonDialog;

/**
 * Reason submit callback that passes the RejectReasonDialog instance and the reason text to
 * onRejectReason.
 */
final class NoScheduleOvertimeDetailResultListener implements RejectReasonDialog.ReasonSubmitListener {
    private final NoScheduleOvertimeDetailActivity activity;
    private final RejectReasonDialog dialog;

    private NoScheduleOvertimeDetailResultListener(NoScheduleOvertimeDetailActivity activity, RejectReasonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static RejectReasonDialog.ReasonSubmitListener create(NoScheduleOvertimeDetailActivity activity, RejectReasonDialog dialog) {
        return new NoScheduleOvertimeDetailResultListener(activity, dialog);
    }

    @Override
    public void onReasonSubmit(String reason) {
        // The reason string is forwarded as received; nothing here checks it for null or
        // emptiness.
        NoScheduleOvertimeDetailActivity.onRejectReason(activity, dialog, reason);
    }
}
