package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.dialog.GroupLeaveDialog;

import java.util.List;

/**
 * Keeps the date text and shift wuid from when the dialog was opened and passes them, with the
 * chosen users, to ScheduleActivity.submitBatchVacation.
 */
final class ScheduleBatchVacationCallback implements GroupLeaveDialog.OnUsersSelectedListener {
    private final ScheduleActivity activity;
    private final String dateText;
    private final long wuid;

    private ScheduleBatchVacationCallback(ScheduleActivity activity, String date, long wuid) {
        this.activity = activity;
        dateText = date;
        this.wuid = wuid;
    }

    public static GroupLeaveDialog.OnUsersSelectedListener create(ScheduleActivity activity,
            String date, long wuid) {
        return new ScheduleBatchVacationCallback(activity, date, wuid);
    }


    @Override
    public void onUsersSelected(List list) {
        ScheduleActivity.submitBatchVacation(activity, dateText, wuid, list);
    }

}
