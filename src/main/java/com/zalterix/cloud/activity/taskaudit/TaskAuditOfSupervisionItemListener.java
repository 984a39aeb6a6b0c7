/*
 * Routes RecyclerView item clicks from a BaseRecyclerAdapter to the supervision audit screen.
 * create returns a listener bound to one activity, and the static handleItemClick receives that
 * activity first, then the click arguments.
 */
package com.zalterix.cloud.activity.taskaudit;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class TaskAuditOfSupervisionItemListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final TaskAuditOfSupervisionActivity activity;

  /**
   * The constructor is private, so create is the only way to get an instance.
   */
  private TaskAuditOfSupervisionItemListener(TaskAuditOfSupervisionActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(TaskAuditOfSupervisionActivity activity) {
    return new TaskAuditOfSupervisionItemListener(activity);
  }

  @Override
  public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
    // The view, holder and position go to the activity's handler unchanged.
    TaskAuditOfSupervisionActivity.handleItemClick(activity, v, holder, position);
  }
}
