/*
 * Routes RecyclerView item clicks from a BaseRecyclerAdapter to
 * StoreScheduleShiftActivity.onStoreScheduleItemClick. Check events in the same activity go
 * through StoreScheduleCheckCallback and toggleShift instead.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter.OnItemClickListener;

final class StoreScheduleItemClickListener implements OnItemClickListener {
  private final StoreScheduleShiftActivity activity;

  private StoreScheduleItemClickListener(StoreScheduleShiftActivity activity) {
    this.activity = activity;
  }

  public static OnItemClickListener create(StoreScheduleShiftActivity activity) {
    return new StoreScheduleItemClickListener(activity);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
    // View, holder and position pass through unchanged, and the handler acts on the activity
    // captured at create.
    StoreScheduleShiftActivity.onStoreScheduleItemClick(this.activity, view, viewHolder, position);
  }
}
