package com.zalterix.cloud.activity.employee.group;

import com.zalterix.cloud.bean.employee.group.GroupListBean;
import com.zalterix.cloud.dialog.MoveMemberDialog;

/**
 * Holds a source group id and a target group id. On selection, all four captured values and the
 * chosen group go to moveGroupMembers.
 */
final class GroupPageCallback implements MoveMemberDialog.OnMemberSelectedListener {
    private final MemberGroupListActivity activity;
    private final MoveMemberDialog dialog;
    private final long groupId;
    private final long targetGroupId;

    private GroupPageCallback(MemberGroupListActivity activity, MoveMemberDialog dialog, long groupId, long targetGroupId) {
        this.activity = activity;
        this.dialog = dialog;
        this.groupId = groupId;
        this.targetGroupId = targetGroupId;
    }

    public static MoveMemberDialog.OnMemberSelectedListener create(MemberGroupListActivity activity, MoveMemberDialog dialog, long groupId, long targetGroupId) {
        return new GroupPageCallback(activity, dialog, groupId, targetGroupId);
    }

    @Override
    public void onSelected(GroupListBean group) {
        // The group chosen in the dialog arrives separately from targetGroupId, and both are
        // passed on.
        MemberGroupListActivity.moveGroupMembers(activity, dialog, groupId, targetGroupId, group);
    }
}
