package com.zalterix.cloud.frgment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Implements the adapter's item-click interface, not a touch listener; the call it receives is
 * forwarded to onItemTouch.
 */
final class AttendanceItemTouchListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final AttendanceDataFragment fragment;

  private AttendanceItemTouchListener(AttendanceDataFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(AttendanceDataFragment fragment) {
    return new AttendanceItemTouchListener(fragment);
  }

  @Override
  public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
    AttendanceDataFragment.onItemTouch(fragment, itemView, holder, position);
  }
}
