/*
 * Item-click listener for a BaseRecyclerAdapter on RegionalStoreSingleRankListActivtiy. Create
 * binds it to one activity, and onItemClick forwards that activity with the clicked view, its view
 * holder and the adapter position to the static handleItemClick, which does the work.
 */
package com.zalterix.cloud.activity.home.target.regional;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class RegionalStoreRankItemClickListener implements BaseRecyclerAdapter.OnItemClickListener{
  private final RegionalStoreSingleRankListActivtiy activity;

  private RegionalStoreRankItemClickListener(RegionalStoreSingleRankListActivtiy activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(RegionalStoreSingleRankListActivtiy activity) {
    return new RegionalStoreRankItemClickListener(activity);
  }

  @Override public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    RegionalStoreSingleRankListActivtiy.handleItemClick(activity, view, holder, position);
  }
}
