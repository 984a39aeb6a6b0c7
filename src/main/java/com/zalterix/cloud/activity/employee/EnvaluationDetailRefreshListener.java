/*
 * Turns a SwipeRefreshLayout pull-to-refresh gesture into a call to
 * EnvaluationDetailActivity.refreshData.
 */
package com.zalterix.cloud.activity.employee;

import android.support.v4.widget.SwipeRefreshLayout;

final class EnvaluationDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final EnvaluationDetailActivity activity;

  private EnvaluationDetailRefreshListener(EnvaluationDetailActivity activity) {
    this.activity = activity;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(EnvaluationDetailActivity activity) {
    return new EnvaluationDetailRefreshListener(activity);
  }

  @Override
  public void onRefresh() {
    // This listener never calls setRefreshing(false), so ending the spinner falls to other code.
    activity.refreshData();
  }
}
