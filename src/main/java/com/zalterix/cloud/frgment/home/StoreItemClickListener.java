/*
 * Bridges BaseRecyclerAdapter item clicks to the static StoreDataFragment.onItemClick, putting the
 * fragment from create in front of the item view, view holder and position.
 */
package com.zalterix.cloud.frgment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class StoreItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final StoreDataFragment fragment;

  private StoreItemClickListener(StoreDataFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(StoreDataFragment fragment) {
    return new StoreItemClickListener(fragment);
  }

  @Override
  public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
    // position is the value the adapter passes in, and nothing here checks it against any list
    // size.
    StoreDataFragment.onItemClick(fragment, itemView, holder, position);
  }
}
