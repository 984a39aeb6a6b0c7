/*
 * A dialog selection callback: create fixes the activity, dialog and user id, and each onSelected
 * call pairs them with the chosen group for the static moveClerks.
 */
package com.zalterix.cloud.activity.employee.group;

import com.zalterix.cloud.bean.employee.group.GroupListBean;
import com.zalterix.cloud.dialog.MoveMemberDialog;

/**
 * Move dialog of showMoveClerkDialog: the captured user id, the chosen GroupListBean, the dialog
 * and the activity all go to moveClerks.
 */
final class GroupMoveClerkCallback implements MoveMemberDialog.OnMemberSelectedListener {
    private final MemberGroupListActivity activity;
    private final MoveMemberDialog dialog;
    /**
     * This is fixed at creation, so a callback serves only the user it was built for, and another
     * user needs a new one.
     */
    private final long useruid;

    private GroupMoveClerkCallback(MemberGroupListActivity activity, MoveMemberDialog dialog, long useruid) {
        this.activity = activity;
        this.dialog = dialog;
        this.useruid = useruid;
    }

    public static MoveMemberDialog.OnMemberSelectedListener create(MemberGroupListActivity activity, MoveMemberDialog dialog, long useruid) {
        return new GroupMoveClerkCallback(activity, dialog, useruid);
    }

    @Override
    public void onSelected(GroupListBean group) {
        // The activity goes first because moveClerks is static.
        MemberGroupListActivity.moveClerks(activity, dialog, useruid, group);
    }
}
