/*
 * Turns a BaseRecyclerAdapter item click into a call on AttendanceFragment.handlePunchItemClick
 * for the fragment bound at creation.
 */
package com.zalterix.cloud.frgment.home.data;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Opens the punch statistics of the user tapped in the punch list.
 */
final class AttendancePunchItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final AttendanceFragment fragment;

  private AttendancePunchItemClickListener(AttendanceFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(AttendanceFragment fragment) {
    return new AttendancePunchItemClickListener(fragment);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    // Position is passed on as the adapter reported it, with no check here, so the handler decides
    // what an out-of-range index means.
    fragment.handlePunchItemClick(view, holder, position);
  }
}
