/*
 * Keeps a MemberTargetDoubtHandleActivity and hands each click to the static handleRejectClick,
 * giving it the stored activity and the clicked view. The listener holds no other state and makes
 * no checks.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;

/**
 * Opens the reject-reason dialog when the doubt button is clicked.
 */
final class MemberTargetDoubtHandleRejectClickListener implements View.OnClickListener {
    private final MemberTargetDoubtHandleActivity activity;

    private MemberTargetDoubtHandleRejectClickListener(MemberTargetDoubtHandleActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MemberTargetDoubtHandleActivity activity) {
        return new MemberTargetDoubtHandleRejectClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MemberTargetDoubtHandleActivity.handleRejectClick(activity,view);
    }
}
