package com.zalterix.cloud.activity.attendance.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Uses the plain item click interface, but every callback, with view, holder and position, is
 * routed to NSchedulingActivity.onItemSwipe.
 */
final class NSchedulingItemSwipeListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final NSchedulingActivity activity;

  private NSchedulingItemSwipeListener(NSchedulingActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(NSchedulingActivity activity) {
    return new NSchedulingItemSwipeListener(activity);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    NSchedulingActivity.onItemSwipe(this.activity, view, holder, position);
  }
}
