package com.zalterix.cloud.activity.taskaudit;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class ChooseTaskTransferItemListener
        implements BaseRecyclerAdapter.OnItemClickListener {
  private final ChooseTaskTransferActivity activity;

  private ChooseTaskTransferItemListener(ChooseTaskTransferActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(ChooseTaskTransferActivity activity) {
    return new ChooseTaskTransferItemListener(activity);
  }

  /**
   * Forwards item clicks to the activity's handler, passing the activity explicitly along
   * with the view, holder and position.
   */
  @Override
  public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
    ChooseTaskTransferActivity.handleItemClick(activity, v, holder, position);
  }
}
