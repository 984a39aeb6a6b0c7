package com.zalterix.cloud.activity.attendance.approval.punchCard;

import com.zalterix.cloud.dialog.PickerDialogs;

/**
 * Time picker callback that forwards both selected strings to onEndTimePicked. The order of first and
 * second must match that method's parameters.
 */
final class NoScheduleOverTimeEndTimePickedListener implements PickerDialogs.TimeSelectCallback {
    private final NoScheduleOverTimeActivtiy activity;

    private NoScheduleOverTimeEndTimePickedListener(NoScheduleOverTimeActivtiy activity) {
        this.activity = activity;
    }

    public static PickerDialogs.TimeSelectCallback create(NoScheduleOverTimeActivtiy activity) {
        return new NoScheduleOverTimeEndTimePickedListener(activity);
    }

    @Override
    public void onTimeSelected(String first, String second) {
        activity.onEndTimePicked(first,second);
    }
}
