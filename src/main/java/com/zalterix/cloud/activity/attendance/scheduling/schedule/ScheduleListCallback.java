package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.dialog.GroupLeaveDialog;

import java.util.List;

/**
 * Keeps the date text and timestamp from when the dialog was opened and passes them, with the
 * chosen users, to ScheduleActivity.onScheduleList.
 */
final class ScheduleListCallback implements GroupLeaveDialog.OnUsersSelectedListener {
    private final ScheduleActivity activity;
    private final String dateText;
    private final long timestamp;

    private ScheduleListCallback(ScheduleActivity activity, String date, long timestamp) {
        this.activity = activity;
        dateText = date;
        this.timestamp = timestamp;
    }

    public static GroupLeaveDialog.OnUsersSelectedListener create(ScheduleActivity activity,
            String date, long timestamp) {
        return new ScheduleListCallback(activity, date, timestamp);
    }


    @Override
    public void onUsersSelected(List list) {
        ScheduleActivity.onScheduleList(activity, dateText, timestamp, list);
    }

}
