/*
 * Sends each click on an attached view to PunchCardRecordActivity.onRecordClick, with the record
 * activity given to create. A new instance is made for each activity.
 */
package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

final class RecordClickListener implements View.OnClickListener {
    private final PunchCardRecordActivity activity;

    private RecordClickListener(PunchCardRecordActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PunchCardRecordActivity activity) {
        return new RecordClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        PunchCardRecordActivity.onRecordClick(activity, v);
    }
}
