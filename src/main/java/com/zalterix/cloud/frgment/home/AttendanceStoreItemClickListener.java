/*
 * Bridges BaseRecyclerAdapter item clicks to the static AttendanceDataFragment.onStoreItemClick.
 * It hands over the item view, view holder and position as given, plus the fragment bound at
 * creation.
 */
package com.zalterix.cloud.frgment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Drills into the store tapped in the store list.
 */
final class AttendanceStoreItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final AttendanceDataFragment fragment;

  private AttendanceStoreItemClickListener(AttendanceDataFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The constructor is private, so this factory is the only way to build one; each call returns a
   * new listener tied to the given fragment.
   */
  public static BaseRecyclerAdapter.OnItemClickListener create(AttendanceDataFragment fragment) {
    return new AttendanceStoreItemClickListener(fragment);
  }

  @Override
  public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
    AttendanceDataFragment.onStoreItemClick(fragment, itemView, holder, position);
  }
}
