package com.zalterix.cloud.activity.attendance.approval.punchCard;

import com.zalterix.cloud.dialog.PromptDialog;

/**
 * Confirm callback for a PromptDialog. It hands that same dialog instance back to the activity
 * through openNotPunchApply.
 */
final class ChoosePunchDateConfirmListener implements PromptDialog.OnPromptConfirmListener {
    private final ChoosePunchDateActivity activity;
    private final PromptDialog dialog;

    private ChoosePunchDateConfirmListener(ChoosePunchDateActivity activity, PromptDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static PromptDialog.OnPromptConfirmListener create(ChoosePunchDateActivity activity, PromptDialog dialog) {
        return new ChoosePunchDateConfirmListener(activity, dialog);
    }

    @Override
    public void onConfirm() {
        activity.openNotPunchApply(dialog);
    }
}
