package com.zalterix.cloud.activity.attendance.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Forwards item clicks to onItemClick with the view, holder and position unchanged. The position
 * is not range-checked here.
 */
final class LeaveTypeItemClickHandler implements BaseRecyclerAdapter.OnItemClickListener {
  private final LeaveTypeActivity activity;

  private LeaveTypeItemClickHandler(LeaveTypeActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(LeaveTypeActivity activity) {
    return new LeaveTypeItemClickHandler(activity);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    LeaveTypeActivity.onItemClick(activity, view, holder, position);
  }
}
