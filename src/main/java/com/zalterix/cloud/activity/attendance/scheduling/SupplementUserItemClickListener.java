package com.zalterix.cloud.activity.attendance.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter.OnItemClickListener;

final class SupplementUserItemClickListener implements OnItemClickListener {
  private final SupplementUserActivity activity;

  private SupplementUserItemClickListener(SupplementUserActivity activity) {
    this.activity = activity;
  }

  public static OnItemClickListener create(SupplementUserActivity activity) {
    return new SupplementUserItemClickListener(activity);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
    // Forwards view, holder and position to onSupplementUserItemClick unchanged; no check that the position is
    // still in range is made here.
    SupplementUserActivity.onSupplementUserItemClick(this.activity, view, viewHolder, position);
  }
}
