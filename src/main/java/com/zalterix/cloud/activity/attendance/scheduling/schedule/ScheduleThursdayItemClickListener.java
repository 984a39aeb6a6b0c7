package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Registered as an ordinary OnItemClickListener. It forwards the view, holder and adapter position
 * unchanged to onThursdayItemClick on the activity given to create().
 */
final class ScheduleThursdayItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final ScheduleActivity activity;

  private ScheduleThursdayItemClickListener(ScheduleActivity activity)
  {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(ScheduleActivity activity)
  {
    return new ScheduleThursdayItemClickListener(activity);
  }
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        ScheduleActivity.onThursdayItemClick(this.activity, view, holder, position);
    }
}
