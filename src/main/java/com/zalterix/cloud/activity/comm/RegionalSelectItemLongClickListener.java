package com.zalterix.cloud.activity.comm;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Uses the same OnItemClickListener interface as the plain item listener. Only its forwarding to
 * handleItemLongClick makes it a long-click handler.
 */
final class RegionalSelectItemLongClickListener implements BaseRecyclerAdapter.OnItemClickListener {

  private final RegionalSelectActivity activity;

  private RegionalSelectItemLongClickListener(RegionalSelectActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(RegionalSelectActivity activity) {
    return new RegionalSelectItemLongClickListener(activity);
  }

  @Override
  public void onItemClick(View view,RecyclerView.ViewHolder holder,int position){
    RegionalSelectActivity.handleItemLongClick(activity, view, holder, position);
  }
}
