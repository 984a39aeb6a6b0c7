/*
 * Adapts SwipeRefreshLayout pull-to-refresh to DailyStoreActivity: create captures the activity,
 * and each onRefresh passes it to the static onRefresh handler.
 */
package com.zalterix.cloud.activity.bill;

import android.support.v4.widget.SwipeRefreshLayout;

final class DailyStoreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final DailyStoreActivity activity;

  private DailyStoreRefreshListener(DailyStoreActivity activity) {
    this.activity = activity;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(DailyStoreActivity activity) {
    return new DailyStoreRefreshListener(activity);
  }

  @Override public void onRefresh() {
    DailyStoreActivity.onRefresh(activity);
  }
}
