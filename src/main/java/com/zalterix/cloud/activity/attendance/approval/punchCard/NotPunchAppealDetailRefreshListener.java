package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.view.View;

/**
 * Refresh click handler for the appeal detail page. It keeps no state and forwards to onRevokeClick.
 */
final class NotPunchAppealDetailRefreshListener implements View.OnClickListener {
    private final NotPunchAppealDetailActivity activity;

    private NotPunchAppealDetailRefreshListener(NotPunchAppealDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NotPunchAppealDetailActivity activity) {
        return new NotPunchAppealDetailRefreshListener(activity);
    }

    @Override
    public void onClick(View view) {
        NotPunchAppealDetailActivity.onRevokeClick(activity, view);
    }
}
