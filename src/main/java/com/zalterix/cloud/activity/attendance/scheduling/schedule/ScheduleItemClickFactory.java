package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Item click listener for the first list. The view, holder and position go unchanged to
 * onFirstListItemClick, together with the captured activity.
 */
final class ScheduleItemClickFactory implements BaseRecyclerAdapter.OnItemClickListener {

    private final ScheduleActivity activity;

    private ScheduleItemClickFactory(ScheduleActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(ScheduleActivity activity) {
        return new ScheduleItemClickFactory(activity);
    }

    @Override
    public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
        ScheduleActivity.onFirstListItemClick(activity, v, holder, position);
    }
}
