/*
 * Button callback that captures an NSchedulingActivity and a ConfirmDialog when created and passes
 * both, activity first, to the static onDialogReload on every click.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

final class DialogReloadAction implements DialogButtonListener {
    private final NSchedulingActivity activity;
    private final ConfirmDialog dialog;

    private DialogReloadAction(NSchedulingActivity argActivity, ConfirmDialog argDialog) {
        this.activity = argActivity;
        this.dialog = argDialog;
    }

    /**
     * The argument order is activity then dialog, the same order as the constructor and
     * onDialogReload use.
     */
    public static DialogButtonListener create(NSchedulingActivity activity, ConfirmDialog dialog) {
        return new DialogReloadAction(activity, dialog);
    }

    @Override
    public void onClick() {
        NSchedulingActivity.onDialogReload(activity, dialog);
    }
}
