package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.view.View;

/**
 * Click adapter that forwards the tapped view to the static handleReduceClick, holding the
 * activity.
 */
final class PunchAppealReduceClickListener implements View.OnClickListener {
    private final PunchAppealActivity activity;

    private PunchAppealReduceClickListener(PunchAppealActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PunchAppealActivity activity) {
        return new PunchAppealReduceClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        PunchAppealActivity.handleReduceClick(activity, view);
    }
}
