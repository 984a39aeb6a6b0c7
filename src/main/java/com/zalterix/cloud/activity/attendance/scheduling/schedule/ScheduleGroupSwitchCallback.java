package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.dialog.ChangeShiftDialog;

import java.util.List;

/**
 * Binds the date text to a ChangeShiftDialog selection and forwards both shift lists, in their
 * order, to ScheduleActivity.submitGroupSwitch.
 */
final class ScheduleGroupSwitchCallback implements ChangeShiftDialog.OnShiftsSelectedListener {
    private final ScheduleActivity activity;
    private final String dateText;

    private ScheduleGroupSwitchCallback(ScheduleActivity activity, String date) {
        this.activity = activity;
        dateText = date;
    }

    public static ChangeShiftDialog.OnShiftsSelectedListener create(ScheduleActivity activity, String date) {
        return new ScheduleGroupSwitchCallback(activity, date);
    }

    @Override
    public void onSelected(List shift1, List shift2) {
        ScheduleActivity.submitGroupSwitch(activity, dateText, shift1, shift2);
    }
}
