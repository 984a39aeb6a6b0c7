package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Item click listener for the second list. The view, holder and position go unchanged to
 * onSecondListItemClick, together with the captured activity.
 */
final class ScheduleItemClickFactory2 implements BaseRecyclerAdapter.OnItemClickListener {

    private final ScheduleActivity activity;

    private ScheduleItemClickFactory2(ScheduleActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(ScheduleActivity activity) {
        return new ScheduleItemClickFactory2(activity);
    }

    @Override
    public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
        ScheduleActivity.onSecondListItemClick(activity, v, holder, position);
    }
}
