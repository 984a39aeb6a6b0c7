/*
 * Forwards the store picked in StoreSelectDialog to PunchCardActivity.onStoreSelected, together
 * with the activity captured at creation. The store object is passed on exactly as the dialog
 * delivered it.
 */
package com.zalterix.cloud.activity.attendance.punch;

import com.zalterix.cloud.bean.attendance.punch.AttendanceStoreBean;
import com.zalterix.cloud.dialog.StoreSelectDialog;

final class PunchCardStoreListener implements StoreSelectDialog.OnStoreSelectedListener {
    private final PunchCardActivity activity;

    private PunchCardStoreListener(PunchCardActivity activity) {
        this.activity = activity;
    }

    public static StoreSelectDialog.OnStoreSelectedListener create(PunchCardActivity activity) {
        return new PunchCardStoreListener(activity);
    }

    @Override
    public void onStoreSelected(AttendanceStoreBean store) {
        PunchCardActivity.onStoreSelected(activity, store);
    }
}
