/*
 * Turns each click into a call to AddGroupMemberActivity.confirmAdd, passing the activity captured
 * at creation and the clicked view. The listener holds no other state.
 */
package com.zalterix.cloud.activity.employee.group;

import android.view.View;

final class AddMemberClickListener implements View.OnClickListener {
    private final AddGroupMemberActivity activity;

    private AddMemberClickListener(AddGroupMemberActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AddGroupMemberActivity activity) {
        return new AddMemberClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        AddGroupMemberActivity.confirmAdd(activity, view);
    }
}
