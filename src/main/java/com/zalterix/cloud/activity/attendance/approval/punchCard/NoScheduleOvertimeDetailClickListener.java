package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.view.View;

/**
 * Click handler for the overtime detail page. It passes the clicked view on to onRemindClick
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
        NoScheduleOvertimeDetailActivity.onRemindClick(activity, view);
    }
}
