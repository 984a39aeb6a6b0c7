/*
 * Forwards BaseRecyclerAdapter item clicks to CopyMeListActivity.handleItemClick, passing view,
 * holder and position as received along with the activity captured by create.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class CopyMeItemListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final CopyMeListActivity activity;

  private CopyMeItemListener(CopyMeListActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so instances come only from here, each tied to one activity.
   */
  public static BaseRecyclerAdapter.OnItemClickListener create(CopyMeListActivity activity) {
    return new CopyMeItemListener(activity);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    CopyMeListActivity.handleItemClick(activity, view, holder, position);
  }
}
