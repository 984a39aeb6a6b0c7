/*
 * Shows each group as a named row with its own nested member list and a more button. Every bind
 * builds a GroupMemberAdapter for the group's users and wires two paths back to the one
 * GroupActionListener. The more button opens a popup whose items trigger rename, add member or
 * delete. A member's move icon reports that user together with the whole group list and this
 * group's id.
 */
package com.zalterix.cloud.evaluation.move;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.employee.group.GroupListBean;

import java.util.List;

public class GroupListAdapter extends BaseRecyclerAdapter<GroupListBean> {

    public interface GroupActionListener {
        void onDeleteGroup(long groupId, int position);

        void onAddMember(GroupListBean groupBean);

        void onRenameGroup(long groupId, String name, int position);

        void onMemberMove(GroupListBean.UsersBean user, List<GroupListBean> list, long groupId);
    }

    /**
     * Package-private so the listener classes in this package can read it when an event fires;
     * each of them does nothing while it is null.
     */
    GroupActionListener listener;

    public void setActionListener(GroupActionListener listener) {
        this.listener = listener;
    }

    public GroupListAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(final BaseViewHolder holder, List<GroupListBean> list, final int position) {
        final GroupListBean bean = list.get(position);
        holder.setText2(R.id.groupNameTextView, bean.getGroupname());
        // A new nested adapter and layout manager are set on every bind, so a recycled row shows
        // only the current group's users.
        GroupMemberAdapter adapter = new GroupMemberAdapter(context);
        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.addAll(bean.getUsers());
        holder.setOnClickListener(R.id.moreImageView, GroupMoreClickListener.create(this,holder, bean, position));
        // The whole group list is passed so that the move handler receives every group along with
        // the member.
        adapter.setListener(GroupMemberMoveListener.create(this,list, bean));
    }

    // Shows the rename / add member / delete menu for a group
    static void showMoreMenu(GroupListAdapter adapter, BaseViewHolder holder, GroupListBean bean, int position, View view) {
        // The popup is anchored to the row's more icon, found through the holder, and not to the
        // view argument.
        PopupMenu popupMenu = new PopupMenu(adapter.context, holder.findView(R.id.moreImageView));
        popupMenu.inflate(R.menu.list_menu);
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(GroupMenuItemClickListener.create(adapter, bean, position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gruop_name_layout;
    }
}
