/*
 * Sends item clicks from the recycler adapter to SingleChooseGroupActivity.handleItemClick with
 * the bound activity. The view, holder and position pass through unchanged, so the activity
 * decides what a chosen row does.
 */
package com.zalterix.cloud.activity.comm;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class SingleChooseGroupItemListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final SingleChooseGroupActivity activity;

  private SingleChooseGroupItemListener(final SingleChooseGroupActivity activity) {
    this.activity = activity;
  }

  /**
   * Private construction makes this factory the single entry point, and it returns the listener
   * typed as the adapter's interface.
   */
  public static final BaseRecyclerAdapter.OnItemClickListener create(
      final SingleChooseGroupActivity activity) {
    return new SingleChooseGroupItemListener(activity);
  }

  @Override
  public void onItemClick(final View view, final RecyclerView.ViewHolder holder,
      final int position) {
    SingleChooseGroupActivity.handleItemClick(activity, view, holder, position);
  }
}
