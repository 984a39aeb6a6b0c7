package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.view.View;

/**
 * Click adapter that forwards the tapped view to the static handleSecondButtonClick, holding the
 * activity.
 */
final class PunchAppealSecondClickListener implements View.OnClickListener {
    private final PunchAppealActivity activity;

    private PunchAppealSecondClickListener(PunchAppealActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PunchAppealActivity activity) {
        return new PunchAppealSecondClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        PunchAppealActivity.handleSecondButtonClick(activity, view);
    }
}
