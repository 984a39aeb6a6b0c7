package com.zalterix.cloud.activity.attendance.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Uses the plain item click interface, but every callback, with view, holder and position, is
 * routed to NSchedulingActivity.onWednesdayItemClick.
 */
final class NSchedulingWednesdayItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final NSchedulingActivity activity;

  private NSchedulingWednesdayItemClickListener(NSchedulingActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(NSchedulingActivity activity) {
    return new NSchedulingWednesdayItemClickListener(activity);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    NSchedulingActivity.onWednesdayItemClick(this.activity, view, holder, position);
  }
}
