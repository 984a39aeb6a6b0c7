/*
 * Forwards item clicks from the recycler adapter to the static ChooseCopyActivity.handleItemClick.
 * It passes the bound activity with the view, holder and position exactly as the adapter reported
 * them.
 */
package com.zalterix.cloud.activity.comm;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class ChooseCopyItemListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final ChooseCopyActivity activity;

  private ChooseCopyItemListener(final ChooseCopyActivity activity) {
    this.activity = activity;
  }

  /**
   * The only way to build one, since the constructor is private; the result is typed as the
   * adapter's interface.
   */
  public static final BaseRecyclerAdapter.OnItemClickListener create(
      final ChooseCopyActivity activity) {
    return new ChooseCopyItemListener(activity);
  }

  @Override
  public void onItemClick(final View view, final RecyclerView.ViewHolder holder,
      final int position) {
    ChooseCopyActivity.handleItemClick(activity, view, holder, position);
  }
}
