/*
 * Pull-to-refresh listener that create ties to one RegionalStoreSingleRankListActivtiy; each
 * onRefresh from the SwipeRefreshLayout goes to the static handleRefresh with that activity, so
 * refresh behaviour is defined in the activity.
 */
package com.zalterix.cloud.activity.home.target.regional;

import android.support.v4.widget.SwipeRefreshLayout;

final class RegionalStoreRankRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
  private final RegionalStoreSingleRankListActivtiy activity;

  private RegionalStoreRankRefreshListener(RegionalStoreSingleRankListActivtiy activity) {
    this.activity = activity;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(RegionalStoreSingleRankListActivtiy activity) {
    return new RegionalStoreRankRefreshListener(activity);
  }

  @Override public void onRefresh() {
    RegionalStoreSingleRankListActivtiy.handleRefresh(activity);
  }
}
