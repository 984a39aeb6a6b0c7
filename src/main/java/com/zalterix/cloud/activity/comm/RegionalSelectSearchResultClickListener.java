/*
 * Built only through create, each instance keeps the RegionalSelectActivity it was made for and
 * passes view, holder and position through unchanged; the handler reads searchAdapter's current
 * items at that position, so the tap and the list must come from the same adapter.
 */
package com.zalterix.cloud.activity.comm;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Search result item click listener; selects the tapped store through handleSearchResultClick.
 */
final class RegionalSelectSearchResultClickListener implements BaseRecyclerAdapter.OnItemClickListener {

  private final RegionalSelectActivity activity;

  private RegionalSelectSearchResultClickListener(RegionalSelectActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(RegionalSelectActivity activity) {
    return new RegionalSelectSearchResultClickListener(activity);
  }

  @Override
  public void onItemClick(View view,RecyclerView.ViewHolder holder,int position){
    RegionalSelectActivity.handleSearchResultClick(activity, view, holder, position);
  }
}
