package com.zalterix.cloud.activity.target;

import android.view.View;

/**
 * Routes clicks to MemberTargetDetailActivtiy.handleThirdClick; which views get this listener
 * decides where that handler runs.
 */
final class MemberTargetDetailThirdClickListener implements View.OnClickListener {
    private final MemberTargetDetailActivtiy activity;

    private MemberTargetDetailThirdClickListener(MemberTargetDetailActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MemberTargetDetailActivtiy activity) {
        return new MemberTargetDetailThirdClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MemberTargetDetailActivtiy.handleThirdClick(activity,view);
    }
}
