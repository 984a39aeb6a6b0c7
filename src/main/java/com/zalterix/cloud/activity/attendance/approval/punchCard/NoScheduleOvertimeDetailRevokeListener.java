package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.view.View;

/**
 * Click handler for the overtime detail page's revoke button. It keeps no state and forwards to
 * onRevokeClick.
 */
final class NoScheduleOvertimeDetailRevokeListener implements View.OnClickListener {
    private final NoScheduleOvertimeDetailActivity activity;

    private NoScheduleOvertimeDetailRevokeListener(NoScheduleOvertimeDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NoScheduleOvertimeDetailActivity activity) {
        return new NoScheduleOvertimeDetailRevokeListener(activity);
    }

    @Override
    public void onClick(View view) {
        NoScheduleOvertimeDetailActivity.onRevokeClick(activity, view);
    }
}
