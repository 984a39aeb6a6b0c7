/*
 * Click listener that routes every click to MemberGroupListActivity.onGroupAction with the
 * captured activity and the clicked view. Because the view is passed on, one instance can serve
 * several views.
 */
package com.zalterix.cloud.activity.employee.group;

import android.view.View;

final class GroupActionClickListener implements View.OnClickListener {
    private final MemberGroupListActivity activity;

    private GroupActionClickListener(MemberGroupListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MemberGroupListActivity activity) {
        return new GroupActionClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MemberGroupListActivity.onGroupAction(activity, view);
    }
}
