/*
 * Adapts the mobile rebind dialog's confirm callback. Each confirm calls
 * PunchCardActivity.onBindDialogConfirm with the activity captured by create, so one instance
 * serves exactly one activity.
 */
package com.zalterix.cloud.activity.attendance.punch;

import com.zalterix.cloud.dialog.MobileRebindDialog;

final class PunchCardAction implements MobileRebindDialog.MobileBindCallback {
    private final PunchCardActivity activity;

    private PunchCardAction(PunchCardActivity activity) {
        this.activity = activity;
    }

    public static MobileRebindDialog.MobileBindCallback create(PunchCardActivity activity) {
        return new PunchCardAction(activity);
    }

    @Override
    public void onConfirm() {
        PunchCardActivity.onBindDialogConfirm(activity);
    }
}
