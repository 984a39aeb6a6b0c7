/*
 * Bridges BaseRecyclerAdapter item clicks to the static SaleDataFragment.onStoreItemClick. It
 * forwards the clicked view, its holder and the int position untouched, along with the fragment
 * captured at creation.
 */
package com.zalterix.cloud.frgment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Drills down into the clicked store row.
 */
final class SaleDataStoreItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final SaleDataFragment fragment;

  private SaleDataStoreItemClickListener(SaleDataFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * With a private constructor this factory is the only way to build one; the returned listener
   * keeps the fragment reachable while it is held.
   */
  public static BaseRecyclerAdapter.OnItemClickListener create(SaleDataFragment fragment) {
    return new SaleDataStoreItemClickListener(fragment);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    SaleDataFragment.onStoreItemClick(fragment, view, holder, position);
  }
}
