/*
 * Keeps one MemberTargetDetailActivtiy and routes each click to the static handleRetry, passing
 * the stored activity first and the clicked view second. create returns a new instance on each
 * call.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;

/**
 * Reloads the target detail when the state view's retry is tapped.
 */
final class MemberTargetDetailRetryClickListener implements View.OnClickListener {
    private final MemberTargetDetailActivtiy activity;

    private MemberTargetDetailRetryClickListener(MemberTargetDetailActivtiy activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MemberTargetDetailActivtiy activity) {
        return new MemberTargetDetailRetryClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MemberTargetDetailActivtiy.handleRetry(activity,view);
    }
}
