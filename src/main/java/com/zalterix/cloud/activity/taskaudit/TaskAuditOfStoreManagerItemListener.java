/*
 * Routes RecyclerView item clicks from a BaseRecyclerAdapter to the store-manager audit screen.
 * create binds the activity once, and each click passes the view, holder and position to its
 * static handleItemClick.
 */
package com.zalterix.cloud.activity.taskaudit;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class TaskAuditOfStoreManagerItemListener
        implements BaseRecyclerAdapter.OnItemClickListener {
  private final TaskAuditOfStoreManagerActivity activity;

  private TaskAuditOfStoreManagerItemListener(TaskAuditOfStoreManagerActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(TaskAuditOfStoreManagerActivity activity) {
    return new TaskAuditOfStoreManagerItemListener(activity);
  }

  /**
   * The activity reference is passed as the first argument because the handler it calls is static.
   */
  @Override
  public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
    TaskAuditOfStoreManagerActivity.handleItemClick(activity, v, holder, position);
  }
}
