/*
 * Item-click adapter for a BaseRecyclerAdapter list. It forwards the clicked view, its holder and
 * its position, all unchanged, to the static ChooseNotPunchDateActivity.handleItemClick, along
 * with the activity captured at creation.
 */
package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class ChooseNotPunchDateItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final ChooseNotPunchDateActivity activity;

    private ChooseNotPunchDateItemClickListener(ChooseNotPunchDateActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static BaseRecyclerAdapter.OnItemClickListener create(ChooseNotPunchDateActivity activity) {
        return new ChooseNotPunchDateItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        ChooseNotPunchDateActivity.handleItemClick(activity, view, viewHolder, position);
    }
}
