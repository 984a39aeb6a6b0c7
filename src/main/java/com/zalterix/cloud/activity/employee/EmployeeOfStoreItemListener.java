/*
 * Bridges BaseRecyclerAdapter item clicks to the store employee list screen by calling
 * EmployeeOfStoreListActivity.onEmployeeItemClick.
 */
package com.zalterix.cloud.activity.employee;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class EmployeeOfStoreItemListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final EmployeeOfStoreListActivity activity;

  private EmployeeOfStoreItemListener(EmployeeOfStoreListActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(EmployeeOfStoreListActivity activity) {
    return new EmployeeOfStoreItemListener(activity);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    // Nothing is checked or changed here, so the view, holder and position reach the activity
    // exactly as the adapter reported them.
    activity.onEmployeeItemClick(view, holder, position);
  }
}
