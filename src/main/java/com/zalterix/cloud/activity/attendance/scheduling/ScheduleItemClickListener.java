package com.zalterix.cloud.activity.attendance.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Item-click callback. The view, holder and adapter-reported position go to onItemClick unchanged,
 * together with the bound activity.
 */
final class ScheduleItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final NSchedulingActivity activity;

    private ScheduleItemClickListener(NSchedulingActivity argActivity) {
        this.activity = argActivity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(NSchedulingActivity activity) {
        return new ScheduleItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
        NSchedulingActivity.onItemClick(activity, view, holder, pos);
    }
}
