package com.zalterix.cloud.activity.employee.group;

import com.zalterix.cloud.bean.employee.group.GroupListBean;
import com.zalterix.cloud.dialog.MoveMemberDialog;

/**
 * Move dialog of showMoveGroupDialog: holds the current group id and the user id. On selection,
 * all four captured values and the chosen group go to moveGroupMembers.
 */
final class GroupMoveUserCallback implements MoveMemberDialog.OnMemberSelectedListener {
    private final MemberGroupListActivity activity;
    private final MoveMemberDialog dialog;
    private final long currentGroupId;
    private final long useruid;

    private GroupMoveUserCallback(MemberGroupListActivity activity, MoveMemberDialog dialog, long currentGroupId, long useruid) {
        this.activity = activity;
        this.dialog = dialog;
        this.currentGroupId = currentGroupId;
        this.useruid = useruid;
    }

    public static MoveMemberDialog.OnMemberSelectedListener create(MemberGroupListActivity activity, MoveMemberDialog dialog, long currentGroupId, long useruid) {
        return new GroupMoveUserCallback(activity, dialog, currentGroupId, useruid);
    }

    @Override
    public void onSelected(GroupListBean group) {
        MemberGroupListActivity.moveGroupMembers(activity, dialog, currentGroupId, useruid, group);
    }
}
