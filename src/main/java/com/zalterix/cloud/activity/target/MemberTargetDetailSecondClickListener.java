package com.zalterix.cloud.activity.target;

import android.view.View;

/**
 * Same shape as MemberTargetDetailClickListener but calls handleSecondClick, so a view can be
 * bound to that handler alone.
 */
final class MemberTargetDetailSecondClickListener implements View.OnClickListener {
    private final MemberTargetDetailActivtiy activity;

    private MemberTargetDetailSecondClickListener(MemberTargetDetailActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MemberTargetDetailActivtiy activity) {
        return new MemberTargetDetailSecondClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MemberTargetDetailActivtiy.handleSecondClick(activity,view);
    }
}
