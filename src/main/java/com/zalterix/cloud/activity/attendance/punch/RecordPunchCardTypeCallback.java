/*
 * Handles picker selections for a record activity. Each selection's remark strings and chosen
 * position go unchanged to PunchCardRecordActivity.onPunchCardTypeSelected, along with the
 * activity captured by create.
 */
package com.zalterix.cloud.activity.attendance.punch;

import com.zalterix.cloud.dialog.PickerDialogs;

final class RecordPunchCardTypeCallback implements PickerDialogs.ItemSelectCallback {
    private final PunchCardRecordActivity activity;

    private RecordPunchCardTypeCallback(PunchCardRecordActivity activity) {
        this.activity = activity;
    }

    public static PickerDialogs.ItemSelectCallback create(PunchCardRecordActivity activity) {
        return new RecordPunchCardTypeCallback(activity);
    }

    @Override
    public void onItemSelected(String[] remarks, int position) {
        PunchCardRecordActivity.onPunchCardTypeSelected(activity, remarks, position);
    }
}
