package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Item click listener for the shift column. The view, holder and position go unchanged to
 * onShiftItemClick, together with the captured activity.
 */
final class ScheduleShiftItemClickFactory implements BaseRecyclerAdapter.OnItemClickListener {

    private final ScheduleActivity activity;

    private ScheduleShiftItemClickFactory(ScheduleActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(ScheduleActivity activity) {
        return new ScheduleShiftItemClickFactory(activity);
    }

    @Override
    public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
        ScheduleActivity.onShiftItemClick(activity, v, holder, position);
    }
}
