package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.view.View;

/**
 * End time row click handler with no state of its own. It forwards the activity and the clicked view to
 * onEndTimeClick.
 */
final class NoScheduleOverTimeEndTimeListener implements View.OnClickListener {
    private final NoScheduleOverTimeActivtiy activity;

    private NoScheduleOverTimeEndTimeListener(NoScheduleOverTimeActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NoScheduleOverTimeActivtiy activity) {
        return new NoScheduleOverTimeEndTimeListener(activity);
    }

    @Override
    public void onClick(View view) {
        NoScheduleOverTimeActivtiy.onEndTimeClick(activity, view);
    }
}
