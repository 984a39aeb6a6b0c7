package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Item click listener bound to one ScheduleActivity. It forwards the view, holder and adapter
 * position unchanged to onScheduleFourthClick. Obtain instances through create().
 */
final class ScheduleFourthClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final ScheduleActivity activity;

  private ScheduleFourthClickListener(ScheduleActivity activity)
  {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(ScheduleActivity activity)
  {
    return new ScheduleFourthClickListener(activity);
  }
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        ScheduleActivity.onScheduleFourthClick(this.activity, view, holder, position);
    }
}
