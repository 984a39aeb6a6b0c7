package com.zalterix.cloud.frgment.home.data;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * One of three AttendanceFragment adapter listeners, this one calling handleRowChildClick, so
 * attach it only to the row adapter.
 */
final class AttendanceRowChildClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final AttendanceFragment fragment;

  private AttendanceRowChildClickListener(AttendanceFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(AttendanceFragment fragment) {
    return new AttendanceRowChildClickListener(fragment);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    fragment.handleRowChildClick(view, holder, position);
  }
}
