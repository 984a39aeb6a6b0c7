package com.zalterix.cloud.activity.attendance.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter.OnItemClickListener;

final class ChooseSecondedItemClickListener implements OnItemClickListener {
  private final ChooseSecondedStaffActivity activity;

  private ChooseSecondedItemClickListener(ChooseSecondedStaffActivity activity) {
    this.activity = activity;
  }

  public static OnItemClickListener create(ChooseSecondedStaffActivity activity) {
    return new ChooseSecondedItemClickListener(activity);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
    // View, holder and position go to onChooseSecondedItemClick exactly as the adapter reported them; no range
    // or null check is made here.
    ChooseSecondedStaffActivity.onChooseSecondedItemClick(this.activity, view, viewHolder, position);
  }
}
