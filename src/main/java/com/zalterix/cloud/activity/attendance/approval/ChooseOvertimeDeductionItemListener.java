/*
 * Forwards RecyclerView item clicks from a BaseRecyclerAdapter to
 * ChooseOvertimeDeductionActivity.handleItemClick, passing the view, view holder and adapter
 * position unchanged together with the activity captured by create.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class ChooseOvertimeDeductionItemListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final ChooseOvertimeDeductionActivity activity;

  private ChooseOvertimeDeductionItemListener(ChooseOvertimeDeductionActivity activity) {
    this.activity = activity;
  }

  /**
   * Instances come only from this factory, and each call gives a new listener bound to the one
   * activity passed in.
   */
  public static BaseRecyclerAdapter.OnItemClickListener create(
      ChooseOvertimeDeductionActivity activity) {
    return new ChooseOvertimeDeductionItemListener(activity);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    ChooseOvertimeDeductionActivity.handleItemClick(activity, view, holder, position);
  }
}
