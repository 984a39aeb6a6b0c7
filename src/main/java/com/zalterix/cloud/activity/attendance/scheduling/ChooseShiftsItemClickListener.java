package com.zalterix.cloud.activity.attendance.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter.OnItemClickListener;

final class ChooseShiftsItemClickListener implements OnItemClickListener {
  private final ChooseShiftsActivity activity;

  private ChooseShiftsItemClickListener(ChooseShiftsActivity activity) {
    this.activity = activity;
  }

  public static OnItemClickListener create(ChooseShiftsActivity activity) {
    return new ChooseShiftsItemClickListener(activity);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
    // Passes all three adapter arguments unchanged to onChooseShiftsItemClick; the listener holds the activity
    // strongly for as long as the adapter keeps it.
    ChooseShiftsActivity.onChooseShiftsItemClick(this.activity, view, viewHolder, position);
  }
}
