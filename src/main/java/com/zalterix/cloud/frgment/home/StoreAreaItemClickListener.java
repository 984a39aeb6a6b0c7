/*
 * Adapts a BaseRecyclerAdapter item click into a call on StoreDataFragment, keeping only the
 * fragment reference handed to create.
 */
package com.zalterix.cloud.frgment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Drills into the area tapped in the area list.
 */
final class StoreAreaItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final StoreDataFragment fragment;

  private StoreAreaItemClickListener(StoreDataFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(StoreDataFragment fragment) {
    return new StoreAreaItemClickListener(fragment);
  }

  @Override
  public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
    // Calls the static onAreaItemClick with the stored fragment as its first argument, and passes
    // view, holder and position as the adapter reported them.
    StoreDataFragment.onAreaItemClick(fragment, itemView, holder, position);
  }
}
