/*
 * Binds one SaleDataAreaDetailActivity, given to create, to a BaseRecyclerAdapter item listener,
 * so item clicks reach the activity's static handler with that activity as the first argument.
 */
package com.zalterix.cloud.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Adapts BaseRecyclerAdapter item clicks to the static SaleDataAreaDetailActivity.handleItemClick. The
 * view, holder and position are passed through unchanged.
 */
final class SaleDataAreaDetailItemListener implements BaseRecyclerAdapter.OnItemClickListener {
  /**
   * Set once in the constructor and never changed, so every click targets the same activity.
   */
  private final SaleDataAreaDetailActivity activity;

  private SaleDataAreaDetailItemListener(SaleDataAreaDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * The only way to obtain an instance, because the constructor is private.
   */
  public static BaseRecyclerAdapter.OnItemClickListener create(SaleDataAreaDetailActivity activity) {
    return new SaleDataAreaDetailItemListener(activity);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
    // No bounds or null check on position or holder; the handler gets them as the adapter reported
    // them.
    SaleDataAreaDetailActivity.handleItemClick(activity, view, viewHolder, position);
  }
}
