/*
 * Forwards item clicks from the recycler adapter to the static
 * ChooseStoreActivity.handleItemClick. It passes the bound activity and the clicked view, holder
 * and position as received.
 */
package com.zalterix.cloud.activity.comm;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class ChooseStoreItemListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final ChooseStoreActivity activity;

  private ChooseStoreItemListener(final ChooseStoreActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so callers get instances only here, typed as the adapter's
   * listener interface.
   */
  public static final BaseRecyclerAdapter.OnItemClickListener create(
      final ChooseStoreActivity activity) {
    return new ChooseStoreItemListener(activity);
  }

  @Override
  public void onItemClick(final View view, final RecyclerView.ViewHolder holder,
      final int position) {
    ChooseStoreActivity.handleItemClick(activity, view, holder, position);
  }
}
