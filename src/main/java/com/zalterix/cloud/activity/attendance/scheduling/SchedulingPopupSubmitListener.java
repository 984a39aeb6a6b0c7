/*
 * Handles a dialog's submit button by calling SchedulingActivity.onTipsClickSubmit with the
 * ConfirmDialog captured at create.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogListeners.DialogButtonListener;

final class SchedulingPopupSubmitListener implements DialogButtonListener {

    private final SchedulingActivity activity;

    /**
     * The ConfirmDialog from create. It is stored because DialogButtonListener.onClick has no
     * parameters to carry it.
     */
    private final ConfirmDialog callback;

    private SchedulingPopupSubmitListener(SchedulingActivity activity, ConfirmDialog callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public static DialogButtonListener create(SchedulingActivity activity, ConfirmDialog callback) {
        return new SchedulingPopupSubmitListener(activity, callback);
    }

    @Override
    public void onClick() {
        // Each click passes the same stored dialog, so one instance belongs to one dialog.
        activity.onTipsClickSubmit(callback);
    }
}
