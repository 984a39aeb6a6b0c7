/*
 * Lists a group's users by name and reports a tap on a row's move icon to the registered
 * MemberMoveListener through MemberMoveClickListener.
 */
package com.zalterix.cloud.evaluation.move;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.employee.group.GroupListBean;

import java.util.List;

public class GroupMemberAdapter extends BaseRecyclerAdapter<GroupListBean.UsersBean> {

    public interface MemberMoveListener {
        void onMoveMember(GroupListBean.UsersBean user);
    }

    /**
     * Package-private so that MemberMoveClickListener can read it; GroupListAdapter sets it on
     * each of its binds.
     */
    MemberMoveListener listener;

    public GroupMemberAdapter(Context context) {
        super(context);
    }


    @Override
    public void convert(BaseViewHolder holder, List<GroupListBean.UsersBean> list, final int position) {
        final GroupListBean.UsersBean bean = list.get(position);
        // The empty-string concatenation shows a null username as "null".
        holder.setText2(R.id.memberNameTextView, list.get(position).getUsername() + "");
        // Each bind attaches a listener that captures this row's user, replacing the one a
        // recycled view carried.
        holder.setOnClickListener(R.id.moveImageView, MemberMoveClickListener.create(this,bean));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_member_list_layout;
    }

    public void setListener(MemberMoveListener listener) {
        this.listener = listener;
    }
}
