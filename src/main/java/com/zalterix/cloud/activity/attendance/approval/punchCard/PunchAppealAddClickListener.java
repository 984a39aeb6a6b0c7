package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.view.View;

/**
 * Click adapter that forwards the tapped view to the static handleAddClick, holding the
 * activity.
 */
final class PunchAppealAddClickListener implements View.OnClickListener {
    private final PunchAppealActivity activity;

    private PunchAppealAddClickListener(PunchAppealActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PunchAppealActivity activity) {
        return new PunchAppealAddClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        PunchAppealActivity.handleAddClick(activity, view);
    }
}
