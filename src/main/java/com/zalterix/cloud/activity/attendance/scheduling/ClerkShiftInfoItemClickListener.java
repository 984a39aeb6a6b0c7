package com.zalterix.cloud.activity.attendance.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter.OnItemClickListener;

final class ClerkShiftInfoItemClickListener implements OnItemClickListener {
  private final ClerkShiftInfoActivity activity;

  private ClerkShiftInfoItemClickListener(ClerkShiftInfoActivity activity) {
    this.activity = activity;
  }

  public static OnItemClickListener create(ClerkShiftInfoActivity activity) {
    return new ClerkShiftInfoItemClickListener(activity);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
    // Forwards view, holder and position to onClerkShiftInfoItemClick as given; child clicks in this activity
    // use onClerkShiftInfoChildClick through ClerkShiftInfoChildClickListener.
    ClerkShiftInfoActivity.onClerkShiftInfoItemClick(this.activity, view, viewHolder, position);
  }
}
