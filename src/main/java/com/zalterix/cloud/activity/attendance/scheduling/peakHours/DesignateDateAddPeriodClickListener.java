package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import android.view.View;

/**
 * Forwards every click to DesignateDateActivity.onAddPeriodClick, passing the clicked view,
 * and keeps a reference to the activity.
 */
final class DesignateDateAddPeriodClickListener implements View.OnClickListener {
    private final DesignateDateActivity activity;

    private DesignateDateAddPeriodClickListener(DesignateDateActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DesignateDateActivity activity) {
        return new DesignateDateAddPeriodClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        DesignateDateActivity.onAddPeriodClick(this.activity, view);
    }
}
