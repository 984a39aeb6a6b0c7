/*
 * Bridges BaseRecyclerAdapter item clicks to DailyStoreActivity: create wraps the activity, and
 * onItemClick forwards it with the clicked view, view holder and position to the static
 * onStoreItemClick handler.
 */
package com.zalterix.cloud.activity.bill;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class DailyStoreItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final DailyStoreActivity activity;

  private DailyStoreItemClickListener(DailyStoreActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(DailyStoreActivity activity) {
    return new DailyStoreItemClickListener(activity);
  }

  @Override public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    DailyStoreActivity.onStoreItemClick(activity, view, holder, position);
  }
}
