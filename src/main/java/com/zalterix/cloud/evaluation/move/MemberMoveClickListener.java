/*
 * Reports a tap on a member row's move icon by passing the captured user to GroupMemberAdapter's
 * MemberMoveListener.
 */
package com.zalterix.cloud.evaluation.move;

import android.view.View;

import com.zalterix.cloud.bean.employee.group.GroupListBean;

final class MemberMoveClickListener implements View.OnClickListener {
    private final GroupMemberAdapter adapter;
    private final GroupListBean.UsersBean bean;

    private MemberMoveClickListener(GroupMemberAdapter adapter, GroupListBean.UsersBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public static View.OnClickListener create(GroupMemberAdapter adapter, GroupListBean.UsersBean bean) {
        return new MemberMoveClickListener(adapter, bean);
    }

    @Override
    public void onClick(View v) {
        // The listener is looked up at tap time, and the tap is ignored while none is set.
        if (adapter.listener != null) {
            adapter.listener.onMoveMember(bean);
        }
    }
}
