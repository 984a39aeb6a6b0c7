package com.zalterix.cloud.frgment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Shares the adapter item-click interface with row clicks but routes to onItemChildClick;
 * registering it in the row-click slot would misroute clicks.
 */
final class AssessItemChildClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final AssessDataFragment fragment;

  private AssessItemChildClickListener(AssessDataFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(AssessDataFragment fragment) {
    return new AssessItemChildClickListener(fragment);
  }

  @Override
  public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
    AssessDataFragment.onItemChildClick(fragment, itemView, holder, position);
  }
}
