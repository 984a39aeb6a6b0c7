package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Second item-click adapter for the same activity. It forwards view, holder and position unchanged
 * to handleSecondItemClick, keeping it separate from the first list's handler.
 */
final class ChooseNotPunchDateSecondItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final ChooseNotPunchDateActivity activity;

    private ChooseNotPunchDateSecondItemClickListener(ChooseNotPunchDateActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(ChooseNotPunchDateActivity activity) {
        return new ChooseNotPunchDateSecondItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        ChooseNotPunchDateActivity.handleSecondItemClick(activity, view, viewHolder, position);
    }
}
