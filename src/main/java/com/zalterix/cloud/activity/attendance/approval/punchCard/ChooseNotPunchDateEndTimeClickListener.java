package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.view.View;

/**
 * Click adapter that forwards the tapped view to the activity's static handleThirdButtonClick,
 * holding the activity while attached.
 */
final class ChooseNotPunchDateThirdClickListener implements View.OnClickListener {
    private final ChooseNotPunchDateActivity activity;

    private ChooseNotPunchDateThirdClickListener(ChooseNotPunchDateActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ChooseNotPunchDateActivity activity) {
        return new ChooseNotPunchDateThirdClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        ChooseNotPunchDateActivity.handleThirdButtonClick(activity, view);
    }
}
