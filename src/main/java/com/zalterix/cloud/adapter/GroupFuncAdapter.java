/*
 * Binds each GroupFuncBean to a row holding a title, a toggle that reads 更多 (more) or 收起
 * (collapse), and a non-scrolling grid of the group's functions. Every bind builds a fresh
 * FunctionAdapter for the grid and wires three listeners: MoreToggleListener on the toggle,
 * GroupActionListener on the title, and FunctionItemClickListener on the grid cells. The last two
 * reach back into this adapter for its context and for the two host callbacks set through the
 * setters.
 */
package com.zalterix.cloud.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.home.FunctionBean;
import com.zalterix.cloud.bean.home.GroupFuncBean;
import com.zalterix.cloud.widget.NoScrollGridView;

import java.util.List;

public class GroupFuncAdapter extends BaseRecyclerAdapter<GroupFuncBean> {

    /**
     * These are package-private so the listener classes in this package can read them at click
     * time. Either may stay null, and the listeners check for that.
     */
    GroupClickListener groupClickListener;
    FunctionClickListener functionClickListener;

    public GroupFuncAdapter(Context context) {
        super(context);
    }


    @Override
    public void convert(BaseViewHolder holder, final List<GroupFuncBean> list, final int position) {
        final GroupFuncBean groupFuncBean = list.get(position);

        // A true more flag means the grid is expanded, so the toggle offers 收起; a false flag
        // offers 更多.
        holder.setText2(R.id.titleTextView, groupFuncBean.getTitle());
        //是否显示更多
        holder.setText2(R.id.moreTextView, groupFuncBean.isMore() ? "收起" : "更多");

        NoScrollGridView gridView = (NoScrollGridView) holder.findView(R.id.gridView);
        // A new grid adapter is built on every bind; it takes the group's more flag, so a rebound
        // row keeps its expanded or collapsed grid.
        final FunctionAdapter itemAdapter = new FunctionAdapter(context, groupFuncBean.getList());
        itemAdapter.setExpanded(groupFuncBean.isMore());
        gridView.setAdapter(itemAdapter);

        //控制显示更多按钮
        if (groupFuncBean.getList().size() > 4) {
            // The toggle appears only when the group has more than four functions, which matches
            // FunctionAdapter's four-cell cap. A group of exactly four functions shows no toggle.
            holder.setVisible(R.id.moreTextView, true);
        } else {
            holder.setVisible(R.id.moreTextView, false);
        }

        // Listeners are created again on every bind, because the toggle listener holds this bind's
        // grid adapter, list and position.
        holder.setOnClickListener(R.id.moreTextView, MoreToggleListener.create(itemAdapter, groupFuncBean, holder, list, position));
        holder.setOnClickListener(R.id.titleTextView, GroupActionListener.create(this, groupFuncBean));
        gridView.setOnItemClickListener(FunctionItemClickListener.create(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_function_layout;
    }

    public void setGroupClickListener(GroupClickListener groupClickListener) {
        this.groupClickListener = groupClickListener;
    }

    public void setFunctionClickListener(FunctionClickListener functionClickListener) {
        this.functionClickListener = functionClickListener;
    }

    /** 分类点击事件监听 **/
    public interface GroupClickListener {
        void onGroupClick(GroupFuncBean groupFuncBean);
    }

    /** 功能点击事件监听 **/
    public interface FunctionClickListener {
        void onFunctionClick(FunctionBean functionBean);
    }
}
