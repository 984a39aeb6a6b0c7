package com.zalterix.cloud.activity.attendance.punch;

import com.zalterix.cloud.dialog.PickerDialogs;

/**
 * Same shape as RecordPunchCardTypeCallback, but a selection is routed to the not-punch handler instead
 * of the punch-card handler.
 */
final class RecordNotPunchTypeCallback implements PickerDialogs.ItemSelectCallback {
    private final PunchCardRecordActivity activity;

    private RecordNotPunchTypeCallback(PunchCardRecordActivity activity) {
        this.activity = activity;
    }

    public static PickerDialogs.ItemSelectCallback create(PunchCardRecordActivity activity) {
        return new RecordNotPunchTypeCallback(activity);
    }

    @Override
    public void onItemSelected(String[] remarks, int position) {
        PunchCardRecordActivity.onNotPunchTypeSelected(activity, remarks, position);
    }
}
