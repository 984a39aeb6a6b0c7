package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.view.View;

/**
 * Click adapter that forwards the tapped view to the activity's static handleEndTimeClick,
 * holding the activity while attached.
 */
final class ChooseNotPunchDateEndTimeClickListener implements View.OnClickListener {
    private final ChooseNotPunchDateActivity activity;

    private ChooseNotPunchDateEndTimeClickListener(ChooseNotPunchDateActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ChooseNotPunchDateActivity activity) {
        return new ChooseNotPunchDateEndTimeClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        ChooseNotPunchDateActivity.handleEndTimeClick(activity, view);
    }
}
