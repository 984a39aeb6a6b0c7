/*
 * Turns the recycler adapter's item-click callback into a call to
 * RegionLevelActivity.handleItemClick. It passes the bound activity plus the view, holder and
 * position as received.
 */
package com.zalterix.cloud.activity.comm;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class RegionLevelItemListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final RegionLevelActivity activity;

  private RegionLevelItemListener(final RegionLevelActivity activity) {
    this.activity = activity;
  }

  /**
   * This factory is the only way to create one, since the constructor is private, and it returns
   * the adapter's interface type.
   */
  public static final BaseRecyclerAdapter.OnItemClickListener create(
      final RegionLevelActivity activity) {
    return new RegionLevelItemListener(activity);
  }

  @Override
  public void onItemClick(final View view, final RecyclerView.ViewHolder holder,
      final int position) {
    RegionLevelActivity.handleItemClick(activity, view, holder, position);
  }
}
