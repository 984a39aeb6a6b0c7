package com.zalterix.cloud.activity.attendance.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Uses the plain item click interface, but every callback, with view, holder and position, is
 * routed to NSchedulingActivity.onItemLongClick.
 */
final class NSchedulingItemLongClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final NSchedulingActivity activity;

  private NSchedulingItemLongClickListener(NSchedulingActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(NSchedulingActivity activity) {
    return new NSchedulingItemLongClickListener(activity);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    NSchedulingActivity.onItemLongClick(this.activity, view, holder, position);
  }
}
