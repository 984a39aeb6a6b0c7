package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.zalterix.cloud.dialog.PickerDialogs;

/**
 * Hands the two picked strings and the position captured at creation to setStartTime; the
 * position is not re-read when the callback fires.
 */
final class OrdinaryHourStartTimeListener implements PickerDialogs.TimeSelectCallback {
    private final OrdinaryHourSettingActivity activity;
    private final int position;

    private OrdinaryHourStartTimeListener(OrdinaryHourSettingActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public static PickerDialogs.TimeSelectCallback create(OrdinaryHourSettingActivity activity, int position) {
        return new OrdinaryHourStartTimeListener(activity, position);
    }

    @Override
    public void onTimeSelected(String hour, String minute) {
        OrdinaryHourSettingActivity.setStartTime(this.activity, this.position, hour, minute);
    }
}
