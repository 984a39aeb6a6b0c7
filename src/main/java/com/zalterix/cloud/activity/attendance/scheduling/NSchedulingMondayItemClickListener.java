package com.zalterix.cloud.activity.attendance.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Item click callback for the work item list. Every click, with its view, holder and position,
 * goes to NSchedulingActivity.onMondayItemClick.
 */
final class NSchedulingMondayItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final NSchedulingActivity activity;

  private NSchedulingMondayItemClickListener(NSchedulingActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(NSchedulingActivity activity) {
    return new NSchedulingMondayItemClickListener(activity);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    NSchedulingActivity.onMondayItemClick(this.activity, view, holder, position);
  }
}
