package com.zalterix.cloud.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Adapts BaseRecyclerAdapter item clicks to the static AttendcaceDataDetailActivity.handleItemClick.
 * The view, holder and position are passed through without checks.
 */
final class AttendanceDataDetailItemListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final AttendcaceDataDetailActivity activity;

  private AttendanceDataDetailItemListener(AttendcaceDataDetailActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(
      AttendcaceDataDetailActivity activity) {
    return new AttendanceDataDetailItemListener(activity);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
    AttendcaceDataDetailActivity.handleItemClick(activity, view, viewHolder, position);
  }
}
