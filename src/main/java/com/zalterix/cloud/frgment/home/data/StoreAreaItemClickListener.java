/*
 * Turns a BaseRecyclerAdapter item click into a call on the instance method
 * StoreFragment.handleAreaItemClick for the fragment bound at creation.
 */
package com.zalterix.cloud.frgment.home.data;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Drills into the area tapped in the area list.
 */
final class StoreAreaItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final StoreFragment fragment;

  private StoreAreaItemClickListener(StoreFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(StoreFragment fragment) {
    return new StoreAreaItemClickListener(fragment);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    // The three callback arguments go through unchanged; the listener adds no check of its own, so
    // the handler must cope with any index.
    fragment.handleAreaItemClick(view, holder, position);
  }
}
