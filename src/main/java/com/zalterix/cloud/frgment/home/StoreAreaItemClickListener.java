package com.zalterix.cloud.frgment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Uses the same adapter callback type as the row-click listener but routes to onItemChildClick, so
 * the two must not be swapped when registering.
 */
final class StoreItemChildClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final StoreDataFragment fragment;

  private StoreItemChildClickListener(StoreDataFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(StoreDataFragment fragment) {
    return new StoreItemChildClickListener(fragment);
  }

  @Override
  public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
    StoreDataFragment.onItemChildClick(fragment, itemView, holder, position);
  }
}
