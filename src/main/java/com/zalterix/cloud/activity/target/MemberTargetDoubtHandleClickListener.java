package com.zalterix.cloud.activity.target;

import android.view.View;

/**
 * First of three click routes into MemberTargetDoubtHandleActivity; this one calls handleClick,
 * the others the second and third handlers.
 */
final class MemberTargetDoubtHandleClickListener implements View.OnClickListener {
    private final MemberTargetDoubtHandleActivity activity;

    private MemberTargetDoubtHandleClickListener(MemberTargetDoubtHandleActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MemberTargetDoubtHandleActivity activity) {
        return new MemberTargetDoubtHandleClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MemberTargetDoubtHandleActivity.handleClick(activity,view);
    }
}
