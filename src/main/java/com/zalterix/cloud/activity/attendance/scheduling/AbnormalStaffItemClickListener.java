package com.zalterix.cloud.activity.attendance.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Item click callback for the abnormal staff list. Every click, with its view, holder and
 * position, goes to AbnormalStaffActivity.onItemClick.
 */
final class AbnormalStaffItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final AbnormalStaffActivity activity;

  private AbnormalStaffItemClickListener(AbnormalStaffActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(AbnormalStaffActivity activity) {
    return new AbnormalStaffItemClickListener(activity);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    AbnormalStaffActivity.onItemClick(this.activity, view, holder, position);
  }
}
