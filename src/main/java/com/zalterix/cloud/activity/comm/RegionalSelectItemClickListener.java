/*
 * Adapts a RegionalSelectActivity to the adapter's item-click interface: create binds the
 * activity, and each item click passes the view, holder and position on to the static
 * handleItemClick.
 */
package com.zalterix.cloud.activity.comm;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class RegionalSelectItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

  private final RegionalSelectActivity activity;

  private RegionalSelectItemClickListener(RegionalSelectActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(RegionalSelectActivity activity) {
    return new RegionalSelectItemClickListener(activity);
  }

  @Override
  public void onItemClick(View view,RecyclerView.ViewHolder holder,int position){
    // The position is passed through unchanged, so any range check belongs to handleItemClick.
    RegionalSelectActivity.handleItemClick(activity, view, holder, position);
  }
}
