package com.zalterix.cloud.frgment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Handles child-view clicks inside a row; same interface as row clicks but routed to
 * onItemChildClick, so the registration slot decides behaviour.
 */
final class AttendanceItemChildClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final AttendanceDataFragment fragment;

  private AttendanceItemChildClickListener(AttendanceDataFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(AttendanceDataFragment fragment) {
    return new AttendanceItemChildClickListener(fragment);
  }

  @Override
  public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
    AttendanceDataFragment.onItemChildClick(fragment, itemView, holder, position);
  }
}
