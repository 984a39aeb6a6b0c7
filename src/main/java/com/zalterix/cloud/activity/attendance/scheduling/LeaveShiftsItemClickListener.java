/*
 * Item click callback for a BaseRecyclerAdapter list. Each click, with its view, holder and
 * adapter position, goes with the captured LeaveShiftsActivtiy to the static
 * LeaveShiftsActivtiy.onShiftItemClick.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class LeaveShiftsItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final LeaveShiftsActivtiy activity;

  private LeaveShiftsItemClickListener(LeaveShiftsActivtiy activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(LeaveShiftsActivtiy activity) {
    return new LeaveShiftsItemClickListener(activity);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    // The position is passed through unchanged, so the handler receives the same index the adapter
    // reported.
    LeaveShiftsActivtiy.onShiftItemClick(this.activity, view, holder, position);
  }
}
