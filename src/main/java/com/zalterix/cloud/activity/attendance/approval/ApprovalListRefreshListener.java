/*
 * Connects the swipe-to-refresh gesture on the approval list to the list activity through a small
 * listener object.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Each swipe-to-refresh gesture calls ApprovalListActivity.onRefresh, passing nothing but the
 * activity held since creation.
 */
final class ApprovalListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final ApprovalListActivity activity;

  private ApprovalListRefreshListener(ApprovalListActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this factory is the only way to build one, and callers see only
   * the SwipeRefreshLayout interface type.
   */
  public static SwipeRefreshLayout.OnRefreshListener create(ApprovalListActivity activity) {
    return new ApprovalListRefreshListener(activity);
  }

  @Override
  public void onRefresh() {
    ApprovalListActivity.onRefresh(activity);
  }
}
