/*
 * Converts the recycler adapter's item-click callback into a call to
 * ChooseEmployeeOfStoreActivity.handleItemClick. It passes the bound activity with the view,
 * holder and position untouched.
 */
package com.zalterix.cloud.activity.comm;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class ChooseEmployeeOfStoreItemListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final ChooseEmployeeOfStoreActivity activity;

  private ChooseEmployeeOfStoreItemListener(final ChooseEmployeeOfStoreActivity activity) {
    this.activity = activity;
  }

  /**
   * Private construction means this factory is the single entry point, and it returns the
   * adapter's interface type.
   */
  public static final BaseRecyclerAdapter.OnItemClickListener create(
      final ChooseEmployeeOfStoreActivity activity) {
    return new ChooseEmployeeOfStoreItemListener(activity);
  }

  @Override
  public void onItemClick(final View view, final RecyclerView.ViewHolder holder,
      final int position) {
    ChooseEmployeeOfStoreActivity.handleItemClick(activity, view, holder, position);
  }
}
