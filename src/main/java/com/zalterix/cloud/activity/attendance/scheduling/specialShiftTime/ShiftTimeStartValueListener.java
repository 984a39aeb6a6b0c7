/*
 * Time-picker callback bound to one AdjustShiftTimeActivity; each selection reaches the static
 * onStartTimeSelected along with that activity.
 */
package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.zalterix.cloud.dialog.PickerDialogs;

/**
 * Forwards the picked hour and minute to AdjustShiftTimeActivity.onStartTimeSelected. Instances
 * come only from create.
 */
final class ShiftTimeStartValueListener implements PickerDialogs.TimeSelectCallback {

    private final AdjustShiftTimeActivity activity;

    private ShiftTimeStartValueListener(AdjustShiftTimeActivity activity) {
        this.activity = activity;
    }

    public static PickerDialogs.TimeSelectCallback create(AdjustShiftTimeActivity activity){
        return new ShiftTimeStartValueListener(activity);
    }

    @Override
    public void onTimeSelected(String hour, String minute) {
        // No parsing or range check is done here, so hour and minute arrive at onStartTimeSelected
        // as the exact strings PickerDialogs delivered.
        AdjustShiftTimeActivity.onStartTimeSelected(activity, hour, minute);
    }
}
