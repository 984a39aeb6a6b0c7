package com.zalterix.cloud.activity.attendance.punch;

import com.zalterix.cloud.dialog.PickerDialogs;

/**
 * Sends the picker's choice to the type handler; the remark array and chosen index pass through
 * unchanged.
 */
final class RecordPermissionCallback implements PickerDialogs.ItemSelectCallback {
    private final PunchCardRecordActivity activity;

    private RecordPermissionCallback(PunchCardRecordActivity activity) {
        this.activity = activity;
    }

    public static PickerDialogs.ItemSelectCallback create(PunchCardRecordActivity activity) {
        return new RecordPermissionCallback(activity);
    }

    @Override
    public void onItemSelected(String[] remarks, int position) {
        PunchCardRecordActivity.onTypeSelected(activity, remarks, position);
    }
}
