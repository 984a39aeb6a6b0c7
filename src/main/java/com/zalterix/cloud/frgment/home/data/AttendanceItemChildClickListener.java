package com.zalterix.cloud.frgment.home.data;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * One of three AttendanceFragment adapter listeners, this one calling handleItemChildClick with
 * view, holder and position unchanged.
 */
final class AttendanceItemChildClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final AttendanceFragment fragment;

  private AttendanceItemChildClickListener(AttendanceFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(AttendanceFragment fragment) {
    return new AttendanceItemChildClickListener(fragment);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    fragment.handleItemChildClick(view, holder, position);
  }
}
