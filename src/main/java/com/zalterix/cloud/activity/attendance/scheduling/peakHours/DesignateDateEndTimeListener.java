package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.zalterix.cloud.dialog.PickerDialogs;

/**
 * Same shape as the start time listener but routes the picked pair to onEndTimeSelected; the position
 * is captured at creation, not at callback.
 */
final class DesignateDateEndTimeListener implements PickerDialogs.TimeSelectCallback {
    private final DesignateDateActivity activity;
    private final int position;

    private DesignateDateEndTimeListener(DesignateDateActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public static PickerDialogs.TimeSelectCallback create(DesignateDateActivity activity, int position) {
        return new DesignateDateEndTimeListener(activity, position);
    }

    @Override
    public void onTimeSelected(String hour, String minute) {
        DesignateDateActivity.onEndTimeSelected(this.activity, this.position, hour, minute);
    }
}
