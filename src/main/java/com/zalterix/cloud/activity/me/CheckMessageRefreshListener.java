package com.zalterix.cloud.activity.me;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh callback that forwards to CheckMessageActivity.onRefresh and keeps a
 * strong reference to the activity.
 */
final class CheckMessageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final CheckMessageActivity activity;

  private CheckMessageRefreshListener(CheckMessageActivity activity) {
    this.activity = activity;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(CheckMessageActivity activity) {
    return new CheckMessageRefreshListener(activity);
  }

  @Override
  public void onRefresh() {
    activity.onRefresh();
  }
}
