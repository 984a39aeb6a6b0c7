package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.zalterix.cloud.dialog.PickerDialogs;

/**
 * Same shape as the save listener but routes the picked pair to onDeleteTimeSelected; the position
 * is captured at creation, not at callback.
 */
final class DesignateDateDeleteListener implements PickerDialogs.TimeSelectCallback {
    private final DesignateDateActivity activity;
    private final int position;

    private DesignateDateDeleteListener(DesignateDateActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public static PickerDialogs.TimeSelectCallback create(DesignateDateActivity activity, int position) {
        return new DesignateDateDeleteListener(activity, position);
    }

    @Override
    public void onTimeSelected(String str, String str2) {
        DesignateDateActivity.onDeleteTimeSelected(this.activity, this.position, str, str2);
    }
}
