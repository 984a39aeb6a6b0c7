package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.view.View;

/**
 * Click handler for the overtime detail page's audit button. It keeps no state and
 * forwards to onAuditClick.
 */
final class NoScheduleOvertimeDetailAuditListener implements View.OnClickListener {
    private final NoScheduleOvertimeDetailActivity activity;

    private NoScheduleOvertimeDetailAuditListener(NoScheduleOvertimeDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NoScheduleOvertimeDetailActivity activity) {
        return new NoScheduleOvertimeDetailAuditListener(activity);
    }

    @Override
    public void onClick(View view) {
        NoScheduleOvertimeDetailActivity.onAuditClick(activity, view);
    }
}
