/*
 * Turns a BaseRecyclerAdapter item click into a call on AssessFragment.handleUserItemClick, for
 * the single fragment fixed at creation.
 */
package com.zalterix.cloud.frgment.home.data;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Opens the score list of the user tapped in the user list.
 */
final class AssessUserItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final AssessFragment fragment;

  private AssessUserItemClickListener(AssessFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(AssessFragment fragment) {
    return new AssessUserItemClickListener(fragment);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    // No bounds or null check happens here, so position is whatever index the adapter reported and
    // the handler must cope with it.
    fragment.handleUserItemClick(view, holder, position);
  }
}
