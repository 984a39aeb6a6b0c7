/*
 * Bridges BaseRecyclerAdapter item clicks to DailyGoodsTabActivity: create wraps the activity, and
 * onItemClick forwards it with the clicked view, view holder and adapter position to the static
 * onItemClick handler.
 */
package com.zalterix.cloud.activity.bill;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class DailyGoodsTabItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final DailyGoodsTabActivity activity;

  private DailyGoodsTabItemClickListener(DailyGoodsTabActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(DailyGoodsTabActivity activity) {
    return new DailyGoodsTabItemClickListener(activity);
  }

  @Override public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    DailyGoodsTabActivity.onItemClick(activity, view, holder, position);
  }
}
