/*
 * Adapts MobileBindDialog's bind event to PunchCardActivity.onBindConfirm, passing along the
 * activity fixed at creation. The listener holds no other state and does nothing else.
 */
package com.zalterix.cloud.activity.attendance.punch;

import com.zalterix.cloud.dialog.MobileBindDialog;

final class PunchCardCallback implements MobileBindDialog.OnBindListener {
    private final PunchCardActivity activity;

    private PunchCardCallback(PunchCardActivity activity) {
        this.activity = activity;
    }

    public static MobileBindDialog.OnBindListener create(PunchCardActivity activity) {
        return new PunchCardCallback(activity);
    }

    @Override
    public void onBind() {
        PunchCardActivity.onBindConfirm(activity);
    }
}
