package com.zalterix.cloud.frgment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Row-click listener for the attendance list; the child-click and touch listeners share this
 * interface but call different handlers.
 */
final class AttendanceItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final AttendanceDataFragment fragment;

  private AttendanceItemClickListener(AttendanceDataFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(AttendanceDataFragment fragment) {
    return new AttendanceItemClickListener(fragment);
  }

  @Override
  public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
    AttendanceDataFragment.onItemClick(fragment, itemView, holder, position);
  }
}
