package com.zalterix.cloud.activity.attendance.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Passes the view, holder and position to openDetail untouched. No bounds check on the position
 * is made here.
 */
final class MyStartedListItemClickHandler implements BaseRecyclerAdapter.OnItemClickListener {
  private final MyStartedListActivity activity;

  private MyStartedListItemClickHandler(MyStartedListActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(MyStartedListActivity activity) {
    return new MyStartedListItemClickHandler(activity);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    activity.openDetail(position);
  }
}
