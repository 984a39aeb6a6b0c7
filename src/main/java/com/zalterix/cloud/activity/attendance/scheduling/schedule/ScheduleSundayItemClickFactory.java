package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Item click listener for the Sunday column. The view, holder and position go unchanged to
 * onSundayItemClick, together with the captured activity.
 */
final class ScheduleSundayItemClickFactory implements BaseRecyclerAdapter.OnItemClickListener {

    private final ScheduleActivity activity;

    private ScheduleSundayItemClickFactory(ScheduleActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(ScheduleActivity activity) {
        return new ScheduleSundayItemClickFactory(activity);
    }

    @Override
    public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
        ScheduleActivity.onSundayItemClick(activity, v, holder, position);
    }
}
