/*
 * Handles a dialog's confirm button by calling SchedulingActivity.onTipsClickConfirm with the
 * ConfirmDialog held since create.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogListeners.DialogButtonListener;

final class SchedulingPopupConfirmListener implements DialogButtonListener {

    private final SchedulingActivity activity;

    /**
     * The dialog given to create. The argument-free button callback cannot supply it, so it is
     * stored here and handed back on each click.
     */
    private final ConfirmDialog callback;

    private SchedulingPopupConfirmListener(SchedulingActivity activity, ConfirmDialog callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public static DialogButtonListener create(SchedulingActivity activity, ConfirmDialog callback) {
        return new SchedulingPopupConfirmListener(activity, callback);
    }

    @Override
    public void onClick() {
        // The sibling cancel and submit listeners call onTipsClickCancel and onTipsClickSubmit in
        // the same way.
        activity.onTipsClickConfirm(callback);
    }
}
