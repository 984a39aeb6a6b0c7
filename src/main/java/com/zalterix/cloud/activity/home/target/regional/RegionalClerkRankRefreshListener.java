/*
 * Pull-to-refresh listener that create binds to one RegionalClerkSingleRankListActivtiy; each
 * onRefresh from the SwipeRefreshLayout calls the static handleRefresh with that activity, keeping
 * the refresh logic in the activity class.
 */
package com.zalterix.cloud.activity.home.target.regional;

import android.support.v4.widget.SwipeRefreshLayout;

final class RegionalClerkRankRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
  private final RegionalClerkSingleRankListActivtiy activity;

  private RegionalClerkRankRefreshListener(RegionalClerkSingleRankListActivtiy activity) {
    this.activity = activity;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(RegionalClerkSingleRankListActivtiy activity) {
    return new RegionalClerkRankRefreshListener(activity);
  }

  @Override public void onRefresh() {
    RegionalClerkSingleRankListActivtiy.handleRefresh(activity);
  }
}
