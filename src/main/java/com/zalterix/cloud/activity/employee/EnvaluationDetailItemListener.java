/*
 * Connects recycler item clicks on the evaluation detail screen to
 * EnvaluationDetailActivity.onEvaluationItemClick.
 */
package com.zalterix.cloud.activity.employee;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class EnvaluationDetailItemListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final EnvaluationDetailActivity activity;

  private EnvaluationDetailItemListener(EnvaluationDetailActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(EnvaluationDetailActivity activity) {
    return new EnvaluationDetailItemListener(activity);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    // The view, holder and position go through untouched, so the position is the adapter's value
    // at click time with no range check here.
    activity.onEvaluationItemClick(view, holder, position);
  }
}
