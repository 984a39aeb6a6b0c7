package com.zalterix.cloud.frgment.home.data;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Calls handleRowChildClick, unlike StoreItemChildClickListener, and passes view, holder and
 * position unchanged from the adapter.
 */
final class StoreRowChildClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final StoreFragment fragment;

  private StoreRowChildClickListener(StoreFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(StoreFragment fragment) {
    return new StoreRowChildClickListener(fragment);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    fragment.handleRowChildClick(view, holder, position);
  }
}
