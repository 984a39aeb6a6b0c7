/*
 * Confirm handler for a PromptDialog. On confirm it calls MemberGroupListActivity.deleteGroup with
 * the activity, the dialog and the group id, all fixed when the handler was created.
 */
package com.zalterix.cloud.activity.employee.group;

import com.zalterix.cloud.dialog.PromptDialog;

final class GroupConfirmCallback implements PromptDialog.OnPromptConfirmListener {
    private final MemberGroupListActivity activity;
    private final PromptDialog dialog;
    private final long groupId;

    private GroupConfirmCallback(MemberGroupListActivity activity, PromptDialog dialog, long groupId) {
        this.activity = activity;
        this.dialog = dialog;
        this.groupId = groupId;
    }

    public static PromptDialog.OnPromptConfirmListener create(MemberGroupListActivity activity, PromptDialog dialog, long groupId) {
        return new GroupConfirmCallback(activity, dialog, groupId);
    }

    @Override
    public void onConfirm() {
        // This handler does not dismiss the dialog itself; it hands the dialog on to deleteGroup
        // along with the id.
        MemberGroupListActivity.deleteGroup(activity, dialog, groupId);
    }
}
