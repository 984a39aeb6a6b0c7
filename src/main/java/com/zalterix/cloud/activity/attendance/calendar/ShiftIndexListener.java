/*
 * Bridges LeaveShiftAdapter's item-choice callback to the activity's static onItemChoose,
 * forwarding the chosen index unchanged along with the activity captured when of() built the
 * listener.
 */
package com.zalterix.cloud.activity.attendance.calendar;

import com.zalterix.cloud.attendance.scheduling.adapter.LeaveShiftAdapter;

final class ShiftIndexListener implements LeaveShiftAdapter.OnItemChoiceListener {
    private final ShiftCalendarActivtiy activity;

    private ShiftIndexListener(ShiftCalendarActivtiy activity) {
        this.activity = activity;
    }

    public static LeaveShiftAdapter.OnItemChoiceListener of(ShiftCalendarActivtiy activity) {
        return new ShiftIndexListener(activity);
    }

    @Override
    public void onItemChoose(int index) {
        ShiftCalendarActivtiy.onItemChoose(activity, index);
    }
}
