/*
 * Click listener that forwards each click to MemberGroupListActivity.refreshGroups, together with
 * the captured activity and the clicked view. It holds nothing else.
 */
package com.zalterix.cloud.activity.employee.group;

import android.view.View;

final class GroupRefreshClickListener implements View.OnClickListener {
    private final MemberGroupListActivity activity;

    private GroupRefreshClickListener(MemberGroupListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MemberGroupListActivity activity) {
        return new GroupRefreshClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MemberGroupListActivity.refreshGroups(activity, view);
    }
}
