/*
 * Routes taps on a BaseRecyclerAdapter list into ChoosePunchDateActivity through an instance
 * method rather than a static handler. The activity reference is kept for as long as the adapter
 * holds the listener.
 */
package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Item-click adapter that keeps the activity and forwards the tapped position to onShiftItemClick.
 */
final class ChoosePunchDateItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final ChoosePunchDateActivity activity;

    private ChoosePunchDateItemClickListener(ChoosePunchDateActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(ChoosePunchDateActivity activity) {
        return new ChoosePunchDateItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // The clicked view and view holder are dropped here. onShiftItemClick receives only the
        // adapter position of the tapped row.
        activity.onShiftItemClick(position);
    }
}
