/*
 * Bridges BaseRecyclerAdapter item clicks to the static AttendanceDataFragment.onAreaItemClick. It
 * forwards the item view, holder and position untouched, along with the fragment stored at
 * construction.
 */
package com.zalterix.cloud.frgment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Drills into the area tapped in the area list.
 */
final class AttendanceAreaItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final AttendanceDataFragment fragment;

  private AttendanceAreaItemClickListener(AttendanceDataFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * This is the only way to build one, because the constructor is private; each call returns a
   * fresh listener bound to the given fragment.
   */
  public static BaseRecyclerAdapter.OnItemClickListener create(AttendanceDataFragment fragment) {
    return new AttendanceAreaItemClickListener(fragment);
  }

  @Override
  public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
    AttendanceDataFragment.onAreaItemClick(fragment, itemView, holder, position);
  }
}
