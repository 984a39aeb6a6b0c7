package com.zalterix.cloud.activity.attendance.approval.punchCard;

import com.zalterix.cloud.dialog.PickerDialogs;

/**
 * Time picker callback that forwards both selected strings to onEndTimePicked. The order of first and
 * second must match that method's parameters.
 */
final class NoScheduleOverTimeResultListener implements PickerDialogs.TimeSelectCallback {
    private final NoScheduleOverTimeActivtiy activity;

    private NoScheduleOverTimeResultListener(NoScheduleOverTimeActivtiy activity) {
        this.activity = activity;
    }

    public static PickerDialogs.TimeSelectCallback create(NoScheduleOverTimeActivtiy activity) {
        return new NoScheduleOverTimeResultListener(activity);
    }

    @Override
    public void onTimeSelected(String first, String second) {
        activity.onEndTimePicked(first,second);
    }
}
