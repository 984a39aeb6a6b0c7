package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.view.View;

/**
 * Click adapter that forwards the tapped view to the static handleFirstButtonClick, holding the
 * activity.
 */
final class PunchAppealFirstClickListener implements View.OnClickListener {
    private final PunchAppealActivity activity;

    private PunchAppealFirstClickListener(PunchAppealActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PunchAppealActivity activity) {
        return new PunchAppealFirstClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        PunchAppealActivity.handleFirstButtonClick(activity, view);
    }
}
