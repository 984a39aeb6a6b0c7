package com.zalterix.cloud.activity.attendance.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Item-click callback routed to onItemChildClick. The activity bound at creation is passed along
 * with the view, holder and position.
 */
final class ScheduleItemChildClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final NSchedulingActivity activity;

    private ScheduleItemChildClickListener(NSchedulingActivity argActivity) {
        this.activity = argActivity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(NSchedulingActivity activity) {
        return new ScheduleItemChildClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
        NSchedulingActivity.onItemChildClick(activity, view, holder, pos);
    }
}
