/*
 * Relays each click to the static MemberTargetDoubtActivity.handleClick, with the activity
 * captured at creation and the clicked view.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;

final class MemberTargetDoubtClickListener implements View.OnClickListener {
    private final MemberTargetDoubtActivity activity;

    private MemberTargetDoubtClickListener(MemberTargetDoubtActivity activity) {
        this.activity = activity;
    }

    /**
     * This is the sole way to build one, since the constructor is private.
     */
    public static View.OnClickListener create(MemberTargetDoubtActivity activity) {
        return new MemberTargetDoubtClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MemberTargetDoubtActivity.handleClick(activity,view);
    }
}
