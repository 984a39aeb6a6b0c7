package com.zalterix.cloud.frgment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * This is a second item listener, passing the view, ViewHolder and position to a different
 * handler.
 */
final class SaleDataSecondItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final SaleDataFragment fragment;

  private SaleDataSecondItemClickListener(SaleDataFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(SaleDataFragment fragment) {
    return new SaleDataSecondItemClickListener(fragment);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    SaleDataFragment.onStoreItemClick(fragment, view, holder, position);
  }
}
