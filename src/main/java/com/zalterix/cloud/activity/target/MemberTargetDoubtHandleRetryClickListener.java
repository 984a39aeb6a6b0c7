/*
 * Routes retry clicks to the static MemberTargetDoubtHandleActivity.handleRetry, passing the
 * activity captured by create and the clicked view. Each create call makes a new listener, and
 * nothing else is stored.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;

/**
 * Reloads the doubt detail when the state view's retry is tapped.
 */
final class MemberTargetDoubtHandleRetryClickListener implements View.OnClickListener {
    private final MemberTargetDoubtHandleActivity activity;

    private MemberTargetDoubtHandleRetryClickListener(MemberTargetDoubtHandleActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MemberTargetDoubtHandleActivity activity) {
        return new MemberTargetDoubtHandleRetryClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MemberTargetDoubtHandleActivity.handleRetry(activity,view);
    }
}
