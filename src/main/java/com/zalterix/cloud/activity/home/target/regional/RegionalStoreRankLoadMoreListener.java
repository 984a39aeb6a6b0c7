/*
 * Load-more listener that create ties to one RegionalStoreSingleRankListActivtiy; each loadMore
 * call from the refresh library is passed on to the static handleLoadMore with that activity.
 */
package com.zalterix.cloud.activity.home.target.regional;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

final class RegionalStoreRankLoadMoreListener implements OnLoadMoreListener{
  private final RegionalStoreSingleRankListActivtiy activity;

  private RegionalStoreRankLoadMoreListener(RegionalStoreSingleRankListActivtiy activity) {
    this.activity = activity;
  }

  public static OnLoadMoreListener create(RegionalStoreSingleRankListActivtiy activity) {
    return new RegionalStoreRankLoadMoreListener(activity);
  }

  @Override public void loadMore() {
    RegionalStoreSingleRankListActivtiy.handleLoadMore(activity);
  }
}
