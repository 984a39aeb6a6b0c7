package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Item click listener bound to one ScheduleActivity. It forwards the view, holder and adapter
 * position unchanged to onWednesdayItemClick. Obtain instances through create().
 */
final class ScheduleWednesdayItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final ScheduleActivity activity;

  private ScheduleWednesdayItemClickListener(ScheduleActivity activity)
  {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(ScheduleActivity activity)
  {
    return new ScheduleWednesdayItemClickListener(activity);
  }
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        ScheduleActivity.onWednesdayItemClick(this.activity, view, holder, position);
    }
}
