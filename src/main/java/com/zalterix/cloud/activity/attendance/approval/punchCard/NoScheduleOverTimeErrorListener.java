package com.zalterix.cloud.activity.attendance.approval.punchCard;

import com.zalterix.cloud.dialog.PickerDialogs;

/**
 * Same callback type as NoScheduleOverTimeResultListener but routed to onStartTimePicked. The two
 * listeners are not interchangeable.
 */
final class NoScheduleOverTimeErrorListener implements PickerDialogs.TimeSelectCallback {
    private final NoScheduleOverTimeActivtiy activity;

    private NoScheduleOverTimeErrorListener(NoScheduleOverTimeActivtiy activity) {
        this.activity = activity;
    }

    public static PickerDialogs.TimeSelectCallback create(NoScheduleOverTimeActivtiy activity) {
        return new NoScheduleOverTimeErrorListener(activity);
    }

    @Override
    public void onTimeSelected(String first, String second) {
        activity.onStartTimePicked(first,second);
    }
}
