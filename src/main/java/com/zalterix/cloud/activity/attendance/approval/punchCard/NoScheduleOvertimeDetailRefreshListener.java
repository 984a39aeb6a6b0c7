package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.view.View;

/**
 * Refresh click handler for the overtime detail page. It keeps no state and forwards to
 * onRevokeClick.
 */
final class NoScheduleOvertimeDetailRefreshListener implements View.OnClickListener {
    private final NoScheduleOvertimeDetailActivity activity;

    private NoScheduleOvertimeDetailRefreshListener(NoScheduleOvertimeDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NoScheduleOvertimeDetailActivity activity) {
        return new NoScheduleOvertimeDetailRefreshListener(activity);
    }

    @Override
    public void onClick(View view) {
        NoScheduleOvertimeDetailActivity.onRevokeClick(activity, view);
    }
}
