/*
 * Turns SwipeRefreshLayout refresh events into calls to MyStartedListActivity's static onRefresh,
 * passing the activity captured at creation.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh callback. Each refresh calls onRefresh, and nothing here guards against
 * repeated triggers.
 */
final class MyStartedListRefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
  private final MyStartedListActivity activity;

  private MyStartedListRefreshHandler(MyStartedListActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call builds a new listener, and the activity stays reachable for as long as the layout
   * holds it.
   */
  public static SwipeRefreshLayout.OnRefreshListener create(MyStartedListActivity activity) {
    return new MyStartedListRefreshHandler(activity);
  }

  @Override
  public void onRefresh() {
    MyStartedListActivity.onRefresh(activity);
  }
}
