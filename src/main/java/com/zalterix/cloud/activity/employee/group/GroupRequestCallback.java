package com.zalterix.cloud.activity.employee.group;

import com.zalterix.cloud.bean.employee.group.GroupListBean;
import com.zalterix.cloud.dialog.MoveMemberDialog;

/**
 * Unlike GroupPageCallback, this captures only one group id. The chosen GroupListBean, the dialog
 * and the activity all go to moveClerks.
 */
final class GroupRequestCallback implements MoveMemberDialog.OnMemberSelectedListener {
    private final MemberGroupListActivity activity;
    private final MoveMemberDialog dialog;
    private final long groupId;

    private GroupRequestCallback(MemberGroupListActivity activity, MoveMemberDialog dialog, long groupId) {
        this.activity = activity;
        this.dialog = dialog;
        this.groupId = groupId;
    }

    public static MoveMemberDialog.OnMemberSelectedListener create(MemberGroupListActivity activity, MoveMemberDialog dialog, long groupId) {
        return new GroupRequestCallback(activity, dialog, groupId);
    }

    @Override
    public void onSelected(GroupListBean group) {
        MemberGroupListActivity.moveClerks(activity, dialog, groupId, group);
    }
}
