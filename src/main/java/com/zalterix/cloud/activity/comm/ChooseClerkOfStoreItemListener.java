/*
 * Sends item clicks from the recycler adapter to the static
 * ChooseClerkOfStoreActivity.handleItemClick with the bound activity, so all click logic stays in
 * the activity.
 */
package com.zalterix.cloud.activity.comm;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class ChooseClerkOfStoreItemListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final ChooseClerkOfStoreActivity activity;

  private ChooseClerkOfStoreItemListener(final ChooseClerkOfStoreActivity activity) {
    this.activity = activity;
  }

  /**
   * Construction goes only through this factory, which returns the adapter's interface type rather
   * than this class.
   */
  public static final BaseRecyclerAdapter.OnItemClickListener create(
      final ChooseClerkOfStoreActivity activity) {
    return new ChooseClerkOfStoreItemListener(activity);
  }

  @Override
  public void onItemClick(final View view, final RecyclerView.ViewHolder holder,
      final int position) {
    ChooseClerkOfStoreActivity.handleItemClick(activity, view, holder, position);
  }
}
