package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import android.view.View;

/**
 * Forwards every click to DesignateDateActivity.onSecondaryDateClick, passing the clicked view,
 * and keeps a reference to the activity.
 */
final class DesignateDateSecondaryClickListener implements View.OnClickListener {
    private final DesignateDateActivity activity;

    private DesignateDateSecondaryClickListener(DesignateDateActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DesignateDateActivity activity) {
        return new DesignateDateSecondaryClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        DesignateDateActivity.onSecondaryDateClick(this.activity, view);
    }
}
