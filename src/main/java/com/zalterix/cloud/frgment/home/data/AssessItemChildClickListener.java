package com.zalterix.cloud.frgment.home.data;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Passes view, holder and position unchanged to AssessFragment.handleItemChildClick, so position
 * follows the adapter's own indexing.
 */
final class AssessItemChildClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final AssessFragment fragment;

  private AssessItemChildClickListener(AssessFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(AssessFragment fragment) {
    return new AssessItemChildClickListener(fragment);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    fragment.handleItemChildClick(view, holder, position);
  }
}
