/*
 * Opens the group's more menu when the row's more icon is tapped, handing the captured holder,
 * bean and position to GroupListAdapter.showMoreMenu.
 */
package com.zalterix.cloud.evaluation.move;

import android.view.View;

import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.employee.group.GroupListBean;

final class GroupMoreClickListener implements View.OnClickListener {
    private final GroupListAdapter adapter;
    private final BaseViewHolder holder;
    private final GroupListBean bean;
    private final int position;

    private GroupMoreClickListener(GroupListAdapter adapter, BaseViewHolder holder, GroupListBean bean, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
        this.position = position;
    }

    public static View.OnClickListener create(GroupListAdapter adapter, BaseViewHolder holder, GroupListBean bean, int position) {
        return new GroupMoreClickListener(adapter, holder, bean, position);
    }

    @Override
    public void onClick(View v) {
        // The tapped view is passed along, but showMoreMenu anchors the popup on the holder's more
        // icon.
        GroupListAdapter.showMoreMenu(adapter, holder, bean, position, v);
    }
}
