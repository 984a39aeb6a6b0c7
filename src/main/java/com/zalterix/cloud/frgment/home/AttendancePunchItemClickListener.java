/*
 * Bridges BaseRecyclerAdapter item clicks to the static AttendanceDataFragment.onPunchItemClick.
 * It passes the item view, view holder and adapter-reported position through unchanged, together
 * with the fragment captured at creation.
 */
package com.zalterix.cloud.frgment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Opens the punch statistics of the user tapped in the day list.
 */
final class AttendancePunchItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final AttendanceDataFragment fragment;

  private AttendancePunchItemClickListener(AttendanceDataFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The constructor is private, so this factory is the only way to build one; each call returns a
   * new listener that holds the fragment while it is referenced.
   */
  public static BaseRecyclerAdapter.OnItemClickListener create(AttendanceDataFragment fragment) {
    return new AttendancePunchItemClickListener(fragment);
  }

  @Override
  public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
    AttendanceDataFragment.onPunchItemClick(fragment, itemView, holder, position);
  }
}
