package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.view.View;

/**
 * Start time row click handler with no state of its own. It forwards the activity and the clicked view to
 * onStartTimeClick.
 */
final class NoScheduleOverTimeStartTimeListener implements View.OnClickListener {
    private final NoScheduleOverTimeActivtiy activity;

    private NoScheduleOverTimeStartTimeListener(NoScheduleOverTimeActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NoScheduleOverTimeActivtiy activity) {
        return new NoScheduleOverTimeStartTimeListener(activity);
    }

    @Override
    public void onClick(View view) {
        NoScheduleOverTimeActivtiy.onStartTimeClick(activity, view);
    }
}
