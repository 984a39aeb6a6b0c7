package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.view.View;

/**
 * Click handler for the overtime detail page. It passes the clicked view on to access$2100
 * unchanged.
 */
final class NoScheduleOvertimeDetailClickListener implements View.OnClickListener {
    private final NoScheduleOvertimeDetailActivity activity;

    private NoScheduleOvertimeDetailClickListener(NoScheduleOvertimeDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NoScheduleOvertimeDetailActivity activity) {
        return new NoScheduleOvertimeDetailClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        NoScheduleOvertimeDetailActivity.access$2100(activity, view);
    }
}
