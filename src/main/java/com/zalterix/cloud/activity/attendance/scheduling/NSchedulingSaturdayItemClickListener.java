package com.zalterix.cloud.activity.attendance.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Registered through the OnItemClickListener type, yet every callback goes to onSaturdayItemClick with
 * the view, holder and position unchanged.
 */
final class NSchedulingSaturdayItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final NSchedulingActivity activity;

    private NSchedulingSaturdayItemClickListener(NSchedulingActivity argActivity) {
        this.activity = argActivity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(NSchedulingActivity activity) {
        return new NSchedulingSaturdayItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
        NSchedulingActivity.onSaturdayItemClick(activity, view, holder, pos);
    }
}
