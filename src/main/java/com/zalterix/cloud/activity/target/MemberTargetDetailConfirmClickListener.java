/*
 * Holds one MemberTargetDetailActivtiy and, on click, calls the static handleConfirmClick with
 * that activity and the clicked view. The activity is passed as an argument rather than being the
 * receiver of the call.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;

/**
 * Confirms the month target when the confirm button is clicked.
 */
final class MemberTargetDetailConfirmClickListener implements View.OnClickListener {
    private final MemberTargetDetailActivtiy activity;

    private MemberTargetDetailConfirmClickListener(MemberTargetDetailActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MemberTargetDetailActivtiy activity) {
        return new MemberTargetDetailConfirmClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MemberTargetDetailActivtiy.handleConfirmClick(activity,view);
    }
}
