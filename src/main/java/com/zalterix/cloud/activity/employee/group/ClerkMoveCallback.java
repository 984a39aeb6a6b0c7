/*
 * Forwards the member adapter's move event to MemberGroupListActivity.onClerkMove, passing the
 * activity captured at creation and the moved ClerkBean. This lets the adapter report a move
 * through its listener interface without holding the activity type itself.
 */
package com.zalterix.cloud.activity.employee.group;

import com.zalterix.cloud.evaluation.move.ClerkMemberAdapter;
import com.zalterix.cloud.bean.examination.ClerkBean;

final class ClerkMoveCallback implements ClerkMemberAdapter.ClerkMoveListener {
    private final MemberGroupListActivity activity;

    private ClerkMoveCallback(MemberGroupListActivity activity) {
        this.activity = activity;
    }

    public static ClerkMemberAdapter.ClerkMoveListener create(MemberGroupListActivity activity) {
        return new ClerkMoveCallback(activity);
    }

    @Override
    public void onClerkMove(ClerkBean bean) {
        MemberGroupListActivity.onClerkMove(activity, bean);
    }
}
