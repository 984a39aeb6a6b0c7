/*
 * Turns a BaseRecyclerAdapter item click into a call on SaleFragment.handleAreaItemClick for the
 * fragment bound at creation.
 */
package com.zalterix.cloud.frgment.home.data;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Drills into the area tapped in the area list.
 */
final class SaleAreaItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final SaleFragment fragment;

  private SaleAreaItemClickListener(SaleFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(SaleFragment fragment) {
    return new SaleAreaItemClickListener(fragment);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    // View, holder and position pass through unchanged; no check happens here, so the handler must
    // deal with any index it receives.
    fragment.handleAreaItemClick(view, holder, position);
  }
}
