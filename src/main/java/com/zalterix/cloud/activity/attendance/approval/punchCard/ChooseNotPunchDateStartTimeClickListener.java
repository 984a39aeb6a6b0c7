package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.view.View;

/**
 * Click adapter that forwards the tapped view to the activity's static handleFirstButtonClick. It
 * holds the activity for as long as it is attached.
 */
final class ChooseNotPunchDateFirstClickListener implements View.OnClickListener {
    private final ChooseNotPunchDateActivity activity;

    private ChooseNotPunchDateFirstClickListener(ChooseNotPunchDateActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ChooseNotPunchDateActivity activity) {
        return new ChooseNotPunchDateFirstClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        ChooseNotPunchDateActivity.handleFirstButtonClick(activity, view);
    }
}
