/*
 * Relays every click to the static MemberTargetDetailActivtiy.handleClick, passing the activity
 * captured by create and the clicked view, so that method holds the actual behaviour.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;

/**
 * Opens the doubt screen when the doubt button is clicked.
 */
final class MemberTargetDetailClickListener implements View.OnClickListener {
    private final MemberTargetDetailActivtiy activity;

    private MemberTargetDetailClickListener(MemberTargetDetailActivtiy activity) {
        this.activity = activity;
    }

    /**
     * This is the only entry point, since the constructor is private.
     */
    public static View.OnClickListener create(MemberTargetDetailActivtiy activity) {
        return new MemberTargetDetailClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MemberTargetDetailActivtiy.handleClick(activity,view);
    }
}
