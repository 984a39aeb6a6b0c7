/*
 * Sends the group popup's menu choices to GroupListAdapter's GroupActionListener, using the group
 * and position captured when the popup was opened.
 */
package com.zalterix.cloud.evaluation.move;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.employee.group.GroupListBean;

final class GroupMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    private final GroupListAdapter adapter;
    private final GroupListBean bean;
    private final int position;

    private GroupMenuItemClickListener(GroupListAdapter adapter, GroupListBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    public static PopupMenu.OnMenuItemClickListener create(GroupListAdapter adapter,GroupListBean bean, int position) {
        return new GroupMenuItemClickListener(adapter, bean, position);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (adapter.listener != null) {
            // Rename passes the id, the current name and the position. Add member passes the whole
            // bean. Delete passes the id and the position. Other item ids and a null listener do
            // nothing.
            switch (item.getItemId()) {
                case R.id.alertName:
                    adapter.listener.onRenameGroup(bean.getGroupuid(), bean.getGroupname(), position);
                    break;
                case R.id.addPeople:
                    adapter.listener.onAddMember(bean);
                    break;
                case R.id.deleteGroup:
                    adapter.listener.onDeleteGroup(bean.getGroupuid(), position);
                    break;
            }
        }
        // Returns false on every path, reporting the click to PopupMenu as not consumed.
        return false;
    }
}
