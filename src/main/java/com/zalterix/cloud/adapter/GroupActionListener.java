/*
 * Passes a tap on a group's title to the GroupFuncAdapter's GroupClickListener, along with the
 * group captured when the row was bound.
 */
package com.zalterix.cloud.adapter;

import android.view.View;

import com.zalterix.cloud.bean.home.GroupFuncBean;

// 组限点击事件处理器
final class GroupActionListener implements View.OnClickListener {
    private final GroupFuncAdapter adapter;
    private final GroupFuncBean group;

    private GroupActionListener(GroupFuncAdapter adapter, GroupFuncBean group) {
        this.adapter = adapter;
        this.group = group;
    }

    public static View.OnClickListener create(GroupFuncAdapter adapter, GroupFuncBean group) {
        return new GroupActionListener(adapter, group);
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after binding still gets the tap, and a
        // null listener makes the tap do nothing.
        if (adapter.groupClickListener != null) {
            adapter.groupClickListener.onGroupClick(group);
        }
    }
}
