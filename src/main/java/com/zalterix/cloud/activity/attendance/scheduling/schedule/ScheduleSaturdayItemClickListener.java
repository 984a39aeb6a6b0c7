package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Item click listener bound to one ScheduleActivity. It forwards the view, holder and adapter
 * position unchanged to onSaturdayItemClick. Obtain instances through create().
 */
final class ScheduleSaturdayItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final ScheduleActivity activity;

  private ScheduleSaturdayItemClickListener(ScheduleActivity activity)
  {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(ScheduleActivity activity)
  {
    return new ScheduleSaturdayItemClickListener(activity);
  }
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        ScheduleActivity.onSaturdayItemClick(this.activity, view, holder, position);
    }
}
