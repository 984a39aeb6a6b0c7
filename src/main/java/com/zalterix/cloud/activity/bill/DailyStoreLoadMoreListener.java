/*
 * Adapts the refresh library's load-more callback to DailyStoreActivity: create captures the
 * activity, and each loadMore call invokes the static onLoadMore with it.
 */
package com.zalterix.cloud.activity.bill;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

final class DailyStoreLoadMoreListener implements OnLoadMoreListener {
  private final DailyStoreActivity activity;

  private DailyStoreLoadMoreListener(DailyStoreActivity activity) {
    this.activity = activity;
  }

  public static OnLoadMoreListener create(DailyStoreActivity activity) {
    return new DailyStoreLoadMoreListener(activity);
  }

  @Override public void loadMore() {
    DailyStoreActivity.onLoadMore(activity);
  }
}
