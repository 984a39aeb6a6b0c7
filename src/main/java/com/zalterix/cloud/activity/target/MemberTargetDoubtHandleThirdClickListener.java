package com.zalterix.cloud.activity.target;

import android.view.View;

/**
 * Routes clicks to MemberTargetDoubtHandleActivity.handleThirdClick; which views get this listener
 * decides where that handler runs.
 */
final class MemberTargetDoubtHandleThirdClickListener implements View.OnClickListener {
    private final MemberTargetDoubtHandleActivity activity;

    private MemberTargetDoubtHandleThirdClickListener(MemberTargetDoubtHandleActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MemberTargetDoubtHandleActivity activity) {
        return new MemberTargetDoubtHandleThirdClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MemberTargetDoubtHandleActivity.handleThirdClick(activity,view);
    }
}
