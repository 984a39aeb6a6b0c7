package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Item click listener bound to one ScheduleActivity. It forwards the view, holder and adapter
 * position unchanged to onScheduleItemClick. Obtain instances through create().
 */
final class ScheduleItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final ScheduleActivity activity;

  private ScheduleItemClickListener(ScheduleActivity activity)
  {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(ScheduleActivity activity)
  {
    return new ScheduleItemClickListener(activity);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position)
  {
    ScheduleActivity.onScheduleItemClick(this.activity, view, holder, position);
  }
}
