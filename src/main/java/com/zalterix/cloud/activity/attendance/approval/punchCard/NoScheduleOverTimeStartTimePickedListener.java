/*
 * Receives the two strings a time picker reports and passes them, in the same order, to
 * onStartTimePicked on the activity captured by create.
 */
package com.zalterix.cloud.activity.attendance.approval.punchCard;

import com.zalterix.cloud.dialog.PickerDialogs;

/**
 * Same callback type as NoScheduleOverTimeEndTimePickedListener but routed to onStartTimePicked.
 * The two listeners are not interchangeable.
 */
final class NoScheduleOverTimeStartTimePickedListener implements PickerDialogs.TimeSelectCallback {
    /**
     * Set once in the constructor and never reassigned.
     */
    private final NoScheduleOverTimeActivtiy activity;

    private NoScheduleOverTimeStartTimePickedListener(NoScheduleOverTimeActivtiy activity) {
        this.activity = activity;
    }

    public static PickerDialogs.TimeSelectCallback create(NoScheduleOverTimeActivtiy activity) {
        return new NoScheduleOverTimeStartTimePickedListener(activity);
    }

    @Override
    public void onTimeSelected(String first, String second) {
        // The strings are forwarded by position, so swapping them here would swap their meaning in
        // onStartTimePicked.
        activity.onStartTimePicked(first,second);
    }
}
