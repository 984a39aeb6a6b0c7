/*
 * Switches one group's grid between four cells and all cells, keeping three things in step: the
 * FunctionAdapter's expanded state, the group's more flag and the toggle's label. Writing the
 * group back into the bound list keeps the flag for the next bind, since convert rebuilds the grid
 * from it.
 */
package com.zalterix.cloud.adapter;

import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.home.GroupFuncBean;

import java.util.List;

// 更多按钮点击事件处理器
final class MoreToggleListener implements View.OnClickListener {
    private final FunctionAdapter adapter;
    private final GroupFuncBean group;
    private final BaseViewHolder viewHolder;
    private final List list;
    private final int position;

    private MoreToggleListener(FunctionAdapter adapter, GroupFuncBean group,
                               BaseViewHolder viewHolder, List list, int position) {
        this.adapter = adapter;
        this.group = group;
        this.viewHolder = viewHolder;
        this.list = list;
        this.position = position;
    }

    public static View.OnClickListener create(FunctionAdapter adapter, GroupFuncBean group,
                                             BaseViewHolder viewHolder, List list, int position) {
        return new MoreToggleListener(adapter, group, viewHolder, list, position);
    }

    @Override
    public void onClick(View v) {
        // The adapter's own state picks the direction. An expanded grid collapses to four cells
        // and its label goes back to 更多, and a collapsed grid expands and shows 收起.
        if (adapter.isExpanded()) {
            adapter.setExpanded(false);
            // The flag is true while the grid is expanded, as convert reads it.
            group.setMore(false);
            viewHolder.setText2(R.id.moreTextView, "更多");
        } else {
            adapter.setExpanded(true);
            group.setMore(true);
            viewHolder.setText2(R.id.moreTextView, "收起");
        }
        list.set(position, group);
    }
}
