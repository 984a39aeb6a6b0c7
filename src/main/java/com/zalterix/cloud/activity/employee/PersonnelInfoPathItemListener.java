package com.zalterix.cloud.activity.employee;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Recycler item clicks call onPathItemClick. The view, holder and position are passed through
 * as the adapter supplies them, without validation.
 */
final class PersonnelInfoPathItemListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final PersonnelInfoActivity activity;

  private PersonnelInfoPathItemListener(PersonnelInfoActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(PersonnelInfoActivity activity) {
    return new PersonnelInfoPathItemListener(activity);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    activity.onPathItemClick(view, holder, position);
  }
}
