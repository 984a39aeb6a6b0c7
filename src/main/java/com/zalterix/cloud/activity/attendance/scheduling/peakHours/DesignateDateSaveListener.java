package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.zalterix.cloud.dialog.PickerDialogs;

/**
 * Forwards a time pair chosen in the picker to the activity's save handler, with the row position
 * fixed when created.
 */
final class DesignateDateSaveListener implements PickerDialogs.TimeSelectCallback {
    private final DesignateDateActivity activity;
    private final int position;

    private DesignateDateSaveListener(DesignateDateActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public static PickerDialogs.TimeSelectCallback create(DesignateDateActivity activity, int position) {
        return new DesignateDateSaveListener(activity, position);
    }

    @Override
    public void onTimeSelected(String str, String str2) {
        DesignateDateActivity.onSaveTimeSelected(this.activity, this.position, str, str2);
    }
}
