package com.zalterix.cloud.activity.attendance.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Item-click callback routed to onThursdayItemClick. The activity bound at creation is passed along
 * with the view, holder and position.
 */
final class NSchedulingThursdayItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final NSchedulingActivity activity;

    private NSchedulingThursdayItemClickListener(NSchedulingActivity argActivity) {
        this.activity = argActivity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(NSchedulingActivity activity) {
        return new NSchedulingThursdayItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
        NSchedulingActivity.onThursdayItemClick(activity, view, holder, pos);
    }
}
