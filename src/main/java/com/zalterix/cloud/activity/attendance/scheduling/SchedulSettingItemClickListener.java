/*
 * Routes BaseRecyclerAdapter item clicks to SchedulSettingActivity.onItemClick, passing on the
 * clicked view, its ViewHolder and its position together with the activity captured at creation.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class SchedulSettingItemClickListener implements com.zalterix.cloud.base.adapter.BaseRecyclerAdapter.OnItemClickListener {

  private final SchedulSettingActivity activity;

  private SchedulSettingItemClickListener(SchedulSettingActivity schedulSettingActivity) {
    this.activity = schedulSettingActivity;
  }

  public static com.zalterix.cloud.base.adapter.BaseRecyclerAdapter.OnItemClickListener create(SchedulSettingActivity schedulSettingActivity) {
    return new SchedulSettingItemClickListener(schedulSettingActivity);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
    // The position is passed on as the adapter gives it, with no range check here.
    SchedulSettingActivity.onItemClick(this.activity, view, viewHolder, position);
  }
}
