package com.zalterix.cloud.activity.attendance.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Uses the plain item click interface, but every callback, with view, holder and position, is
 * routed to NSchedulingActivity.onTuesdayItemClick.
 */
final class NSchedulingTuesdayItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final NSchedulingActivity activity;

  private NSchedulingTuesdayItemClickListener(NSchedulingActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(NSchedulingActivity activity) {
    return new NSchedulingTuesdayItemClickListener(activity);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    NSchedulingActivity.onTuesdayItemClick(this.activity, view, holder, position);
  }
}
