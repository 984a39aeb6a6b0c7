package com.zalterix.cloud.activity.comm;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Forwards to handleItemChildClick. Its type cannot tell it apart from the other item listeners,
 * so the adapter setter it is given decides which events arrive.
 */
final class RegionalSelectItemChildClickListener implements BaseRecyclerAdapter.OnItemClickListener {

  private final RegionalSelectActivity activity;

  private RegionalSelectItemChildClickListener(RegionalSelectActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(RegionalSelectActivity activity) {
    return new RegionalSelectItemChildClickListener(activity);
  }

  @Override
  public void onItemClick(View view,RecyclerView.ViewHolder holder,int position){
    RegionalSelectActivity.handleItemChildClick(activity, view, holder, position);
  }
}
