/*
 * Load-more listener that create binds to one RegionalClerkSingleRankListActivtiy; each loadMore
 * callback from the refresh library is forwarded to the static handleLoadMore with that activity.
 */
package com.zalterix.cloud.activity.home.target.regional;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

final class RegionalClerkRankLoadMoreListener implements OnLoadMoreListener{
  private final RegionalClerkSingleRankListActivtiy activity;

  private RegionalClerkRankLoadMoreListener(RegionalClerkSingleRankListActivtiy activity) {
    this.activity = activity;
  }

  public static OnLoadMoreListener create(RegionalClerkSingleRankListActivtiy activity) {
    return new RegionalClerkRankLoadMoreListener(activity);
  }

  @Override public void loadMore() {
    RegionalClerkSingleRankListActivtiy.handleLoadMore(activity);
  }
}
