package com.zalterix.cloud.frgment.home.data;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Uses the same adapter interface as SaleItemChildClickListener but calls handleRowChildClick, so
 * attach it only to the row adapter.
 */
final class SaleRowChildClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final SaleFragment fragment;

  private SaleRowChildClickListener(SaleFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(SaleFragment fragment) {
    return new SaleRowChildClickListener(fragment);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    fragment.handleRowChildClick(view, holder, position);
  }
}
