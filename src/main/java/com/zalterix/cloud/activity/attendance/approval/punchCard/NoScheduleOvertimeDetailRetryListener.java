package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.view.View;

/**
 * Retry click handler for the overtime detail page. It keeps no state and forwards to onAuditClick.
 */
final class NoScheduleOvertimeDetailRetryListener implements View.OnClickListener {
    private final NoScheduleOvertimeDetailActivity activity;

    private NoScheduleOvertimeDetailRetryListener(NoScheduleOvertimeDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NoScheduleOvertimeDetailActivity activity) {
        return new NoScheduleOvertimeDetailRetryListener(activity);
    }

    @Override
    public void onClick(View view) {
        NoScheduleOvertimeDetailActivity.onAuditClick(activity, view);
    }
}
