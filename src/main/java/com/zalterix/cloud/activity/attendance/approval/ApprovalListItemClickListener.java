/*
 * Turns a tap on a row of the approval list into a call to the activity's openDetail, passing only
 * the row position.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class ApprovalListItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final ApprovalListActivity activity;

  private ApprovalListItemClickListener(ApprovalListActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(ApprovalListActivity activity) {
    return new ApprovalListItemClickListener(activity);
  }

  @Override
  public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
    // The clicked view and the view holder are ignored, so openDetail receives nothing but the
    // position reported by the adapter.
    activity.openDetail(position);
  }
}
