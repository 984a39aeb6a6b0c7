/*
 * Passes a member's move tap from a nested GroupMemberAdapter up to GroupListAdapter's
 * GroupActionListener. It adds the group list and the id of the group the member belongs to.
 */
package com.zalterix.cloud.evaluation.move;

import com.zalterix.cloud.bean.employee.group.GroupListBean;

import java.util.List;

final class GroupMemberMoveListener implements GroupMemberAdapter.MemberMoveListener {
    private final GroupListAdapter adapter;
    private final List list;
    private final GroupListBean groupBean;

    private GroupMemberMoveListener(GroupListAdapter adapter, List list, GroupListBean groupBean) {
        this.adapter = adapter;
        this.list = list;
        this.groupBean = groupBean;
    }

    public static GroupMemberAdapter.MemberMoveListener create(GroupListAdapter adapter, List list, GroupListBean groupBean) {
        return new GroupMemberMoveListener(adapter, list, groupBean);
    }

    @Override
    public void onMoveMember(GroupListBean.UsersBean user) {
        // The outer listener is read at tap time, so a listener set after binding still receives
        // the event.
        if (adapter.listener != null) {
            adapter.listener.onMemberMove(user, list, groupBean.getGroupuid());
        }
    }
}
