/*
 * Bridges BaseRecyclerAdapter row clicks to ManagementTargetDataFragment.onClerkItemClick.
 */
package com.zalterix.cloud.frgment.home.data;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Area row clicks from BaseRecyclerAdapter go to ManagementTargetDataFragment.onClerkItemClick with
 * view, holder and adapter position unchanged.
 */
final class ManagementTargetItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final ManagementTargetDataFragment fragment;

  private ManagementTargetItemClickListener(ManagementTargetDataFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Returns the interface type, so callers never depend on this package-private class.
   */
  public static BaseRecyclerAdapter.OnItemClickListener create(
      ManagementTargetDataFragment fragment) {
    return new ManagementTargetItemClickListener(fragment);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    // Only the adapter position is forwarded; the view and holder arguments are dropped here.
    fragment.onClerkItemClick(position);
  }
}
