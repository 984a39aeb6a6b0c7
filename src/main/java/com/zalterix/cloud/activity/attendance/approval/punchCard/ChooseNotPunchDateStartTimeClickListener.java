package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.view.View;

/**
 * Click adapter that forwards the tapped view to the activity's static handleStartTimeClick. It
 * holds the activity for as long as it is attached.
 */
final class ChooseNotPunchDateStartTimeClickListener implements View.OnClickListener {
    private final ChooseNotPunchDateActivity activity;

    private ChooseNotPunchDateStartTimeClickListener(ChooseNotPunchDateActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ChooseNotPunchDateActivity activity) {
        return new ChooseNotPunchDateStartTimeClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        ChooseNotPunchDateActivity.handleStartTimeClick(activity, view);
    }
}
