package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.zalterix.cloud.dialog.PickerDialogs;

/**
 * Forwards the picked hour and minute to AdjustShiftTimeActivity.timeSelectCallback. Instances
 * come only from create.
 */
final class ShiftTimeValueListener implements PickerDialogs.TimeSelectCallback {

    private final AdjustShiftTimeActivity activity;

    private ShiftTimeValueListener(AdjustShiftTimeActivity activity) {
        this.activity = activity;
    }

    public static PickerDialogs.TimeSelectCallback create(AdjustShiftTimeActivity activity){
        return new ShiftTimeValueListener(activity);
    }

    @Override
    public void onTimeSelected(String hour, String minute) {
        AdjustShiftTimeActivity.timeSelectCallback(activity, hour, minute);
    }
}
