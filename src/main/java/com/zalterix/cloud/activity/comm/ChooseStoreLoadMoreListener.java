/*
 * Bridges the refresh library's load-more callback to ChooseStoreActivity.handleLoadMore for the
 * bound activity. The listener keeps no paging state, so that handler owns any page tracking.
 */
package com.zalterix.cloud.activity.comm;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

final class ChooseStoreLoadMoreListener implements OnLoadMoreListener {
  private final ChooseStoreActivity activity;

  private ChooseStoreLoadMoreListener(final ChooseStoreActivity activity) {
    this.activity = activity;
  }

  public static final OnLoadMoreListener create(final ChooseStoreActivity activity) {
    return new ChooseStoreLoadMoreListener(activity);
  }

  @Override
  public void loadMore() {
    ChooseStoreActivity.handleLoadMore(activity);
  }
}
