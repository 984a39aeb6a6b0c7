/*
 * Adapts the picker's time callback into a call to the static
 * AdjustShiftTimeActivity.onEndTimeSelected, adding the activity bound in create().
 */
package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.zalterix.cloud.dialog.PickerDialogs;

/**
 * Forwards the picked hour and minute to AdjustShiftTimeActivity.onEndTimeSelected.
 * Instances come only from create.
 */
final class ShiftTimeEndValueListener implements PickerDialogs.TimeSelectCallback {

    private final AdjustShiftTimeActivity activity;

    private ShiftTimeEndValueListener(AdjustShiftTimeActivity activity) {
        this.activity = activity;
    }

    public static PickerDialogs.TimeSelectCallback create(AdjustShiftTimeActivity activity){
        return new ShiftTimeEndValueListener(activity);
    }

    @Override
    public void onTimeSelected(String hour, String minute) {
        // Hour and minute stay strings and keep their order; both have type String, so a swap
        // would still compile.
        AdjustShiftTimeActivity.onEndTimeSelected(activity, hour, minute);
    }
}
