/*
 * Forwards the recycler adapter's item clicks to TrainLearnActivity.onMenuItemClick with the bound
 * activity, so the tapped position there picks which screen opens.
 */
package com.zalterix.cloud.activity.comm;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class TrainLearnItemListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final TrainLearnActivity activity;

  private TrainLearnItemListener(final TrainLearnActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this factory is the only way to create one, and it returns the
   * adapter's interface type.
   */
  public static final BaseRecyclerAdapter.OnItemClickListener create(
      final TrainLearnActivity activity) {
    return new TrainLearnItemListener(activity);
  }

  @Override
  public void onItemClick(final View view, final RecyclerView.ViewHolder holder,
      final int position) {
    TrainLearnActivity.onMenuItemClick(activity, view, holder, position);
  }
}
