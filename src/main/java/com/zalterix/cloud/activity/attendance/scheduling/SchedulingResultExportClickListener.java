package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Clicks reach onExport rather than onClick. The held activity stays reachable while this listener
 * is attached.
 */
final class SchedulingResultExportClickListener implements View.OnClickListener {

    private final SchedulingResultActivtiy activity;

    private SchedulingResultExportClickListener(SchedulingResultActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SchedulingResultActivtiy activity) {
        return new SchedulingResultExportClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onExport(v);
    }
}
