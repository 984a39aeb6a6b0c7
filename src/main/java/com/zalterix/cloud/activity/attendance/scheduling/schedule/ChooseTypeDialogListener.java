/*
 * Turns a dialog button click into a call to ChooseShcedulingTypeActivtiy.onDialogCancel, passing
 * the activity and dialog that create captured.
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogListeners;

/**
 * The constructor is private, so create is the only way to build one. Both references are final
 * and stay reachable for as long as the listener is held.
 */
final class ChooseTypeDialogListener implements DialogListeners.DialogButtonListener {

    private final ChooseShcedulingTypeActivtiy activity;
    private final ConfirmDialog dialog;

    private ChooseTypeDialogListener(ChooseShcedulingTypeActivtiy activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static DialogListeners.DialogButtonListener create(ChooseShcedulingTypeActivtiy activity, ConfirmDialog dialog) {
        return new ChooseTypeDialogListener(activity, dialog);
    }

    @Override
    public void onClick() {
        // onDialogCancel is static, so the captured activity has to be passed to it explicitly.
        ChooseShcedulingTypeActivtiy.onDialogCancel(activity, dialog);
    }
}
