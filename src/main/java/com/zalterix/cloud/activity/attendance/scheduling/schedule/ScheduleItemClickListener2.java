package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Forwards every item click, with its view, holder and index unchanged, to
 * ScheduleActivity.onScheduleItemClick2 for the bound activity.
 */
final class ScheduleItemClickListener2 implements BaseRecyclerAdapter.OnItemClickListener {
    private final ScheduleActivity activity;

    private ScheduleItemClickListener2(ScheduleActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(ScheduleActivity activity) {
        return new ScheduleItemClickListener2(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int index) {
        ScheduleActivity.onScheduleItemClick2(activity, view, holder, index);
    }
}
