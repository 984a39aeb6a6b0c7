package com.zalterix.cloud.frgment.home.data;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Uses the same adapter interface as SaleRowChildClickListener but calls handleItemChildClick, so
 * swapping the two changes which handler runs.
 */
final class SaleItemChildClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final SaleFragment fragment;

  private SaleItemChildClickListener(SaleFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(SaleFragment fragment) {
    return new SaleItemChildClickListener(fragment);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    fragment.handleItemChildClick(view, holder, position);
  }
}
