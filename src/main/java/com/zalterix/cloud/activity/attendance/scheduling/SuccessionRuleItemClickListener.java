package com.zalterix.cloud.activity.attendance.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter.OnItemClickListener;

final class SuccessionRuleItemClickListener implements OnItemClickListener {
  private final SuccessionRuleActivtiy activity;

  private SuccessionRuleItemClickListener(SuccessionRuleActivtiy activtiy) {
    this.activity = activtiy;
  }

  public static OnItemClickListener create(SuccessionRuleActivtiy activtiy) {
    return new SuccessionRuleItemClickListener(activtiy);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
    // Same routing shape as the other item listeners, but bound to onSuccessionRuleItemClick of
    // SuccessionRuleActivtiy; the activity reference is fixed at creation.
    SuccessionRuleActivtiy.onSuccessionRuleItemClick(this.activity, view, viewHolder, position);
  }
}
