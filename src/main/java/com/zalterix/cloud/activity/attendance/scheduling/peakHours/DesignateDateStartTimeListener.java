package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.zalterix.cloud.dialog.PickerDialogs;

/**
 * Forwards a time pair chosen in the picker to the activity's start time handler, with the row position
 * fixed when created.
 */
final class DesignateDateStartTimeListener implements PickerDialogs.TimeSelectCallback {
    private final DesignateDateActivity activity;
    private final int position;

    private DesignateDateStartTimeListener(DesignateDateActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public static PickerDialogs.TimeSelectCallback create(DesignateDateActivity activity, int position) {
        return new DesignateDateStartTimeListener(activity, position);
    }

    @Override
    public void onTimeSelected(String hour, String minute) {
        DesignateDateActivity.onStartTimeSelected(this.activity, this.position, hour, minute);
    }
}
