/*
 * Relays every click to the static MemberTargetDoubtHandleActivity.handleClick, passing the
 * activity captured by create and the clicked view, so the decision logic lives in that activity.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;

/**
 * Approves the doubt when the confirm button is clicked.
 */
final class MemberTargetDoubtHandleClickListener implements View.OnClickListener {
    private final MemberTargetDoubtHandleActivity activity;

    private MemberTargetDoubtHandleClickListener(MemberTargetDoubtHandleActivity activity) {
        this.activity = activity;
    }

    /**
     * This is the only entry point, the constructor being private.
     */
    public static View.OnClickListener create(MemberTargetDoubtHandleActivity activity) {
        return new MemberTargetDoubtHandleClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MemberTargetDoubtHandleActivity.handleClick(activity,view);
    }
}
