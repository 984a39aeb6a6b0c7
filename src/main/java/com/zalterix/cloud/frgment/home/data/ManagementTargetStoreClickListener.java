/*
 * Passes store row clicks from BaseRecyclerAdapter to
 * ManagementTargetDataFragment.onStoreItemClick with the adapter position only, dropping the view
 * and holder; it mirrors ManagementTargetItemClickListener, which sends positions to
 * onClerkItemClick instead.
 */
package com.zalterix.cloud.frgment.home.data;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class ManagementTargetStoreClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final ManagementTargetDataFragment fragment;

  private ManagementTargetStoreClickListener(ManagementTargetDataFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(
      ManagementTargetDataFragment fragment) {
    return new ManagementTargetStoreClickListener(fragment);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    fragment.onStoreItemClick(position);
  }
}
