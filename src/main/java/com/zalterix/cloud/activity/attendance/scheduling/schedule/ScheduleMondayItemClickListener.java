/*
 * Turns the adapter's item-click callback into a call to the static
 * ScheduleActivity.onMondayItemClick, adding only the activity fixed in create().
 */
package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Forwards every item click, with its view, holder and index unchanged, to
 * ScheduleActivity.onMondayItemClick for the bound activity.
 */
final class ScheduleMondayItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Final and set once, so every click from one listener goes to the same activity, even one
     * that has since been replaced.
     */
    private final ScheduleActivity activity;

    private ScheduleMondayItemClickListener(ScheduleActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(ScheduleActivity activity) {
        return new ScheduleMondayItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int index) {
        ScheduleActivity.onMondayItemClick(activity, view, holder, index);
    }
}
