/*
 * Turns the recycler adapter's item-click callback into a call to the static
 * ChooseApproverActivity.handleItemClick. It passes the activity bound at creation, along with the
 * clicked view, holder and position unchanged.
 */
package com.zalterix.cloud.activity.comm;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class ChooseApproverItemListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final ChooseApproverActivity activity;

  private ChooseApproverItemListener(final ChooseApproverActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this factory is the only way to build one, and it hands the
   * listener back typed as the adapter's interface.
   */
  public static final BaseRecyclerAdapter.OnItemClickListener create(
      final ChooseApproverActivity activity) {
    return new ChooseApproverItemListener(activity);
  }

  @Override
  public void onItemClick(final View view, final RecyclerView.ViewHolder holder,
      final int position) {
    ChooseApproverActivity.handleItemClick(activity, view, holder, position);
  }
}
