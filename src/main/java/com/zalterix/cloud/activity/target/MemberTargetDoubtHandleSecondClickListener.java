package com.zalterix.cloud.activity.target;

import android.view.View;

/**
 * Same shape as MemberTargetDoubtHandleClickListener but calls handleSecondClick, so a view can be
 * bound to that handler alone.
 */
final class MemberTargetDoubtHandleSecondClickListener implements View.OnClickListener {
    private final MemberTargetDoubtHandleActivity activity;

    private MemberTargetDoubtHandleSecondClickListener(MemberTargetDoubtHandleActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MemberTargetDoubtHandleActivity activity) {
        return new MemberTargetDoubtHandleSecondClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MemberTargetDoubtHandleActivity.handleSecondClick(activity,view);
    }
}
