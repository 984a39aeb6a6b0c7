package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.zalterix.cloud.dialog.PickerDialogs;

/**
 * Like the start time listener but routes to setEndTime; each instance is bound to one activity
 * and one position for its lifetime.
 */
final class OrdinaryHourEndTimeListener implements PickerDialogs.TimeSelectCallback {
    private final OrdinaryHourSettingActivity activity;
    private final int position;

    private OrdinaryHourEndTimeListener(OrdinaryHourSettingActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public static PickerDialogs.TimeSelectCallback create(OrdinaryHourSettingActivity activity, int position) {
        return new OrdinaryHourEndTimeListener(activity, position);
    }

    @Override
    public void onTimeSelected(String hour, String minute) {
        OrdinaryHourSettingActivity.setEndTime(this.activity, this.position, hour, minute);
    }
}
