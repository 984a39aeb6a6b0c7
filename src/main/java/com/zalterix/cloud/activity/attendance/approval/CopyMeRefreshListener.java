/*
 * Bridges a SwipeRefreshLayout pull-to-refresh gesture to CopyMeListActivity.handleRefresh for the
 * activity captured by create; the event has no arguments to forward.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.support.v4.widget.SwipeRefreshLayout;

final class CopyMeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final CopyMeListActivity activity;

  private CopyMeRefreshListener(CopyMeListActivity activity) {
    this.activity = activity;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(CopyMeListActivity activity) {
    return new CopyMeRefreshListener(activity);
  }

  @Override
  public void onRefresh() {
    CopyMeListActivity.handleRefresh(activity);
  }
}
