/*
 * Implements the same adapter item-click interface as the item click listener, but routes each
 * click to the static handleItemSelect instead. Which of the two listeners an adapter is given
 * therefore decides which activity handler runs.
 */
package com.zalterix.cloud.activity.comm;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class RegionalSelectItemSelectListener implements BaseRecyclerAdapter.OnItemClickListener {

  private final RegionalSelectActivity activity;

  private RegionalSelectItemSelectListener(RegionalSelectActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(RegionalSelectActivity activity) {
    return new RegionalSelectItemSelectListener(activity);
  }

  @Override
  public void onItemClick(View view,RecyclerView.ViewHolder holder,int position){
    RegionalSelectActivity.handleItemSelect(activity, view, holder, position);
  }
}
