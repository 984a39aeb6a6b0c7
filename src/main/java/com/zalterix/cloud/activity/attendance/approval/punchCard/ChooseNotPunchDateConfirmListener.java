/*
 * PromptDialog confirm callback that passes the ChooseNotPunchDateActivity and the dialog it was
 * built with to the activity's static handleSubmitConfirm. The handler therefore receives the
 * exact dialog that raised the confirm.
 */
package com.zalterix.cloud.activity.attendance.approval.punchCard;

import com.zalterix.cloud.dialog.PromptDialog;

final class ChooseNotPunchDateConfirmListener implements PromptDialog.OnPromptConfirmListener {
    private final ChooseNotPunchDateActivity activity;
    private final PromptDialog dialog;

    private ChooseNotPunchDateConfirmListener(ChooseNotPunchDateActivity activity, PromptDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * The constructor is private, so instances come only from this factory, one per dialog.
     */
    public static PromptDialog.OnPromptConfirmListener create(ChooseNotPunchDateActivity activity, PromptDialog dialog) {
        return new ChooseNotPunchDateConfirmListener(activity, dialog);
    }

    @Override
    public void onConfirm() {
        ChooseNotPunchDateActivity.handleSubmitConfirm(activity, dialog);
    }
}
