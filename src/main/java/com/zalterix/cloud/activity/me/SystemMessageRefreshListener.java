package com.zalterix.cloud.activity.me;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh callback that forwards to SystemMessageActivity.onRefresh and keeps a
 * strong reference to the activity.
 */
final class SystemMessageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final SystemMessageActivity activity;

  private SystemMessageRefreshListener(SystemMessageActivity activity) {
    this.activity = activity;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(SystemMessageActivity activity) {
    return new SystemMessageRefreshListener(activity);
  }

  @Override
  public void onRefresh() {
    activity.onRefresh();
  }
}
