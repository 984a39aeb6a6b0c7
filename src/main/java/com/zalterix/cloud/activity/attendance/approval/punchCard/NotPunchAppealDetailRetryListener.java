package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.view.View;

/**
 * Retry click handler for the appeal detail page. It keeps no state and forwards to onAuditClick.
 */
final class NotPunchAppealDetailRetryListener implements View.OnClickListener {
    private final NotPunchAppealDetailActivity activity;

    private NotPunchAppealDetailRetryListener(NotPunchAppealDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NotPunchAppealDetailActivity activity) {
        return new NotPunchAppealDetailRetryListener(activity);
    }

    @Override
    public void onClick(View view) {
        NotPunchAppealDetailActivity.onAuditClick(activity, view);
    }
}
