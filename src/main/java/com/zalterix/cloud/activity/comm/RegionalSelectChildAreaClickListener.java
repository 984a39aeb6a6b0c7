/*
 * Built only through create, each instance keeps the RegionalSelectActivity it was made for and
 * passes view, holder and position through unchanged; the handler reads middleAdapter's current
 * items at that position.
 */
package com.zalterix.cloud.activity.comm;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Child area item click listener; forwards to handleChildAreaClick.
 */
final class RegionalSelectChildAreaClickListener implements BaseRecyclerAdapter.OnItemClickListener {

  private final RegionalSelectActivity activity;

  private RegionalSelectChildAreaClickListener(RegionalSelectActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(RegionalSelectActivity activity) {
    return new RegionalSelectChildAreaClickListener(activity);
  }

  @Override
  public void onItemClick(View view,RecyclerView.ViewHolder holder,int position){
    RegionalSelectActivity.handleChildAreaClick(activity, view, holder, position);
  }
}
