package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.view.View;

/**
 * Click handler for the appeal detail page's revoke button. It keeps no state and
 * forwards to onRevokeClick.
 */
final class NotPunchAppealDetailRevokeListener implements View.OnClickListener {
    private final NotPunchAppealDetailActivity activity;

    private NotPunchAppealDetailRevokeListener(NotPunchAppealDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NotPunchAppealDetailActivity activity) {
        return new NotPunchAppealDetailRevokeListener(activity);
    }

    @Override
    public void onClick(View view) {
        NotPunchAppealDetailActivity.onRevokeClick(activity, view);
    }
}
