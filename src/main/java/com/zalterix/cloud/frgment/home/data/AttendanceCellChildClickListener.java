package com.zalterix.cloud.frgment.home.data;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * One of three AttendanceFragment adapter listeners, this one calling handleCellChildClick, so
 * swapping it with the others changes which handler runs.
 */
final class AttendanceCellChildClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final AttendanceFragment fragment;

  private AttendanceCellChildClickListener(AttendanceFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(AttendanceFragment fragment) {
    return new AttendanceCellChildClickListener(fragment);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    fragment.handleCellChildClick(view, holder, position);
  }
}
