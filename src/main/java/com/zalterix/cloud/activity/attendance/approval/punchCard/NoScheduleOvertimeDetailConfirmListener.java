package com.zalterix.cloud.activity.attendance.approval.punchCard;

import com.zalterix.cloud.dialog.PromptDialog;

/**
 * Prompt confirm callback that hands back the dialog it was built with. Reuse it only with that
 * same PromptDialog instance.
 */
final class NoScheduleOvertimeDetailConfirmListener implements PromptDialog.OnPromptConfirmListener {
    private final NoScheduleOvertimeDetailActivity activity;
    private final PromptDialog dialog;

    private NoScheduleOvertimeDetailConfirmListener(NoScheduleOvertimeDetailActivity activity, PromptDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static PromptDialog.OnPromptConfirmListener create(NoScheduleOvertimeDetailActivity activity, PromptDialog dialog) {
        return new NoScheduleOvertimeDetailConfirmListener(activity, dialog);
    }

    @Override
    public void onConfirm() {
        // The dialog passed here is the one captured at creation.
        NoScheduleOvertimeDetailActivity.access$2500(activity, dialog);
    }
}
