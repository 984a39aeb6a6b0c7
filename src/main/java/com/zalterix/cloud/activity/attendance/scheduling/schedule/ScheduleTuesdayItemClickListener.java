package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Item click listener bound to one ScheduleActivity. It forwards the view, holder and adapter
 * position unchanged to onTuesdayItemClick. Obtain instances through create().
 */
final class ScheduleTuesdayItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final ScheduleActivity activity;

  private ScheduleTuesdayItemClickListener(ScheduleActivity activity)
  {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(ScheduleActivity activity)
  {
    return new ScheduleTuesdayItemClickListener(activity);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position)
  {
    ScheduleActivity.onTuesdayItemClick(this.activity, view, holder, position);
  }
}
