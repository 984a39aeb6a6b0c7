package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Clicks reach onShowDetail instead of onClick, and the clicked view is passed along unchanged.
 */
final class SchedulingResultDetailClickListener implements View.OnClickListener {

    private final SchedulingResultActivtiy activity;

    private SchedulingResultDetailClickListener(SchedulingResultActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SchedulingResultActivtiy activity) {
        return new SchedulingResultDetailClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onShowDetail(v);
    }
}
