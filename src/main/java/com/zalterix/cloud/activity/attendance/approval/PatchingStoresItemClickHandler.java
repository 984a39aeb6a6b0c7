/*
 * Adapts BaseRecyclerAdapter item clicks to the activity's itemClick, passing the clicked view,
 * its view holder and the adapter position through in the same order.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class PatchingStoresItemClickHandler implements BaseRecyclerAdapter.OnItemClickListener {
  private final PatchingStoresActivity activity;

  private PatchingStoresItemClickHandler(PatchingStoresActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so listeners come only from here, one new instance per call.
   */
  public static BaseRecyclerAdapter.OnItemClickListener create(PatchingStoresActivity activity) {
    return new PatchingStoresItemClickHandler (activity);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    // The position is handed on exactly as the adapter reports it; no range check is made here.
    activity.itemClick(view, holder, position);
  }
}
