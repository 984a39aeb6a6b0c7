/*
 * Adapts BaseRecyclerAdapter item clicks for SaleDataFragment. It hands the clicked view, its
 * ViewHolder and its adapter position, with the stored fragment, to the static onAreaItemClick.
 */
package com.zalterix.cloud.frgment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class SaleDataItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final SaleDataFragment fragment;

  private SaleDataItemClickListener(SaleDataFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(SaleDataFragment fragment) {
    return new SaleDataItemClickListener(fragment);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    SaleDataFragment.onAreaItemClick(fragment, view, holder, position);
  }
}
