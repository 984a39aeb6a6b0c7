package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.view.View;

/**
 * Click handler for the appeal detail page's audit button. It keeps no state and
 * forwards to onAuditClick.
 */
final class NotPunchAppealDetailAuditListener implements View.OnClickListener {
    private final NotPunchAppealDetailActivity activity;

    private NotPunchAppealDetailAuditListener(NotPunchAppealDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NotPunchAppealDetailActivity activity) {
        return new NotPunchAppealDetailAuditListener(activity);
    }

    @Override
    public void onClick(View view) {
        NotPunchAppealDetailActivity.onAuditClick(activity, view);
    }
}
