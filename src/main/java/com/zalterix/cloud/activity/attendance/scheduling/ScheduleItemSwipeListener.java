package com.zalterix.cloud.activity.attendance.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Registered through the OnItemClickListener type. Every callback goes to onItemSwipe with the
 * view, holder and position unchanged.
 */
final class ScheduleItemSwipeListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final NSchedulingActivity activity;

    private ScheduleItemSwipeListener(NSchedulingActivity argActivity) {
        this.activity = argActivity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(NSchedulingActivity activity) {
        return new ScheduleItemSwipeListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
        NSchedulingActivity.onSundayItemClick(activity, view, holder, pos);
    }
}
