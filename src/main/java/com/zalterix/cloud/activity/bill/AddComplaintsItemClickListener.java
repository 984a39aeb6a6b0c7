/*
 * Bridges BaseRecyclerAdapter item clicks to AddComplaintsActivity: create wraps the activity, and
 * onItemClick forwards it with the clicked view, view holder and adapter position to the static
 * onItemClick handler.
 */
package com.zalterix.cloud.activity.bill;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class AddComplaintsItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final AddComplaintsActivity activity;

  private AddComplaintsItemClickListener(AddComplaintsActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(AddComplaintsActivity activity) {
    return new AddComplaintsItemClickListener(activity);
  }

  @Override public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    AddComplaintsActivity.onItemClick(activity, view, holder, position);
  }
}
