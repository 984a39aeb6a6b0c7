/*
 * Relays each view click to the static MemberTargetActivity.handleClick, along with the activity
 * captured when the listener was created.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;

final class MemberTargetClickListener implements View.OnClickListener {
    private final MemberTargetActivity activity;

    private MemberTargetClickListener(MemberTargetActivity activity) {
        this.activity = activity;
    }

    /**
     * This is the sole way to build one, as the constructor is private.
     */
    public static View.OnClickListener create(MemberTargetActivity activity) {
        return new MemberTargetClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MemberTargetActivity.handleClick(activity,view);
    }
}
