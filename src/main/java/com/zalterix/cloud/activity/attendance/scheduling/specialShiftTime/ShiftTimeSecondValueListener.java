package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.zalterix.cloud.dialog.PickerDialogs;

/**
 * Forwards the picked hour and minute to AdjustShiftTimeActivity.timeSecondSelectCallback.
 * Instances come only from create.
 */
final class ShiftTimeSecondValueListener implements PickerDialogs.TimeSelectCallback {

    private final AdjustShiftTimeActivity activity;

    private ShiftTimeSecondValueListener(AdjustShiftTimeActivity activity) {
        this.activity = activity;
    }

    public static PickerDialogs.TimeSelectCallback create(AdjustShiftTimeActivity activity){
        return new ShiftTimeSecondValueListener(activity);
    }

    @Override
    public void onTimeSelected(String hour, String minute) {
        AdjustShiftTimeActivity.timeSecondSelectCallback(activity, hour, minute);
    }
}
