package com.zalterix.cloud.activity.attendance.punch;

import com.zalterix.cloud.dialog.PickerDialogs;

/**
 * Same shape as RecordPermissionCallback, but a selection is routed to the status handler instead
 * of the type handler.
 */
final class RecordPermissionCallbackAlt implements PickerDialogs.ItemSelectCallback {
    private final PunchCardRecordActivity activity;

    private RecordPermissionCallbackAlt(PunchCardRecordActivity activity) {
        this.activity = activity;
    }

    public static PickerDialogs.ItemSelectCallback create(PunchCardRecordActivity activity) {
        return new RecordPermissionCallbackAlt(activity);
    }

    @Override
    public void onItemSelected(String[] remarks, int position) {
        PunchCardRecordActivity.onStatusSelected(activity, remarks, position);
    }
}
