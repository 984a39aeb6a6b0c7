/*
 * Bridges BaseRecyclerAdapter item clicks to the static AssessDataFragment.onUserItemClick. It
 * passes on the item view, view holder and int position exactly as the adapter reports them,
 * together with the fragment captured at creation.
 */
package com.zalterix.cloud.frgment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Opens the score list of the user tapped in the user list.
 */
final class AssessUserItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final AssessDataFragment fragment;

  private AssessUserItemClickListener(AssessDataFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The constructor is private, so this factory is the only way to build one; the listener keeps
   * the fragment reachable for as long as it is held.
   */
  public static BaseRecyclerAdapter.OnItemClickListener create(AssessDataFragment fragment) {
    return new AssessUserItemClickListener(fragment);
  }

  @Override
  public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
    AssessDataFragment.onUserItemClick(fragment, itemView, holder, position);
  }
}
