package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.view.View;

/**
 * Click handler for the appeal detail page. It forwards the clicked view to onRemindClick.
 */
final class NotPunchAppealDetailClickListener implements View.OnClickListener {
    private final NotPunchAppealDetailActivity activity;

    private NotPunchAppealDetailClickListener(NotPunchAppealDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NotPunchAppealDetailActivity activity) {
        return new NotPunchAppealDetailClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        NotPunchAppealDetailActivity.onRemindClick(activity, view);
    }
}
