package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.zalterix.cloud.dialog.PickerDialogs;

/**
 * Like the pair listener but routes to setEndTime; each instance is bound to one activity
 * and one position for its lifetime.
 */
final class OrdinaryHourTextListener implements PickerDialogs.TimeSelectCallback {
    private final OrdinaryHourSettingActivity activity;
    private final int position;

    private OrdinaryHourTextListener(OrdinaryHourSettingActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public static PickerDialogs.TimeSelectCallback create(OrdinaryHourSettingActivity activity, int position) {
        return new OrdinaryHourTextListener(activity, position);
    }

    @Override
    public void onTimeSelected(String str, String str2) {
        OrdinaryHourSettingActivity.setEndTime(this.activity, this.position, str, str2);
    }
}
