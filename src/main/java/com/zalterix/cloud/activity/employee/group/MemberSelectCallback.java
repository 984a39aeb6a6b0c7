/*
 * Adapts the selection adapter's callback to AddGroupMemberActivity.toggleClerk. It passes the
 * captured activity and the reported adapter position unchanged, so the adapter reports only an
 * index and the static method decides what to do with it.
 */
package com.zalterix.cloud.activity.employee.group;

import com.zalterix.cloud.evaluation.move.ClerkSelectAdapter;

final class MemberSelectCallback implements ClerkSelectAdapter.OnClerkSelectedListener {
    private final AddGroupMemberActivity activity;

    private MemberSelectCallback(AddGroupMemberActivity activity) {
        this.activity = activity;
    }

    public static ClerkSelectAdapter.OnClerkSelectedListener create(AddGroupMemberActivity activity) {
        return new MemberSelectCallback(activity);
    }

    @Override
    public void onClerkSelected(int position) {
        AddGroupMemberActivity.toggleClerk(activity, position);
    }
}
