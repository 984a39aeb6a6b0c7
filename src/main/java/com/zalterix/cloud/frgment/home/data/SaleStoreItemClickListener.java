/*
 * Turns a BaseRecyclerAdapter item click into a call on SaleFragment.handleStoreItemClick for the
 * fragment bound at creation.
 */
package com.zalterix.cloud.frgment.home.data;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Drills into the store tapped in the store list.
 */
final class SaleStoreItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final SaleFragment fragment;

  private SaleStoreItemClickListener(SaleFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(SaleFragment fragment) {
    return new SaleStoreItemClickListener(fragment);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    // View, holder and position pass through untouched, so which store is opened rests entirely on
    // the adapter's reported position.
    fragment.handleStoreItemClick(view, holder, position);
  }
}
