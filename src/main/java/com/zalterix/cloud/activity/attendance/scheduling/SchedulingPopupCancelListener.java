/*
 * Handles a dialog's cancel button by calling SchedulingActivity.onTipsClickCancel with the
 * ConfirmDialog captured at create.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.DialogListeners.DialogButtonListener;

final class SchedulingPopupCancelListener implements DialogButtonListener {

    private final SchedulingActivity activity;

    /**
     * The ConfirmDialog given to create. It is passed back to the activity on every click because
     * the button callback itself carries no arguments.
     */
    private final ConfirmDialog callback;

    private SchedulingPopupCancelListener(SchedulingActivity activity, ConfirmDialog callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public static DialogButtonListener create(SchedulingActivity activity, ConfirmDialog callback) {
        return new SchedulingPopupCancelListener(activity, callback);
    }

    @Override
    public void onClick() {
        // Cancel, confirm and submit each have a listener of this shape, differing only in which
        // onTipsClick method they call.
        activity.onTipsClickCancel(callback);
    }
}
